/*
 * Builds a new CropViewModel each time n runs, from five dependencies: four taken from calls on
 * the receiver and a Context from n1.b_2.b.
 */
package app.di2;

import android.content.Context;
import app.background.BitmapFiles;
import app.background.RemoveBackgroundRepository;
import network.RestServerInterface;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import ixvelio.app.valvotec.screen.removebg.crop.CropViewModel;

public final class CropViewModelFactory extends ig.l_2 implements hg.p_2 {
    /**
     * One shared, stateless instance serves every request.
     */
    public static final CropViewModelFactory instance = new CropViewModelFactory();

    public CropViewModelFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$viewModel = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$viewModel, "$this$viewModel");
        ig.k_2.f(it, "it");
        // Each result is cast to the type it was requested for; a mismatched object throws
        // ClassCastException here rather than inside the view model.
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.a(null, ig.y_2.a(BitmapFiles.class), null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.a(null, ig.y_2.a(SubscriptionRepository.class), null);
        Context androidContext = n1.b_2.b($this$viewModel);
        RestServerInterface apiService = (RestServerInterface) $this$viewModel.a(null, ig.y_2.a(RestServerInterface.class), null);
        RemoveBackgroundRepository removeBackgroundRepository = (RemoveBackgroundRepository) $this$viewModel.a(null, ig.y_2.a(RemoveBackgroundRepository.class), null);
        // Arguments follow the constructor order: files, subscriptions, context, API service, then
        // background-removal repository.
        return new CropViewModel(bitmapFiles, subscriptionRepository, androidContext, apiService, removeBackgroundRepository);
    }
}
