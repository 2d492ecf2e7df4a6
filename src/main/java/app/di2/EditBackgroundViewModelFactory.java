/*
 * Builds a new EditBackgroundViewModel each time n runs, with the same five dependencies, in the
 * same order, as the crop screen's factory.
 */
package app.di2;

import android.content.Context;
import app.background.BitmapFiles;
import app.background.RemoveBackgroundRepository;
import network.RestServerInterface;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundViewModel;

public final class EditBackgroundViewModelFactory extends ig.l_2 implements hg.p_2 {
    /**
     * A single shared instance is kept, since n holds no state between calls.
     */
    public static final EditBackgroundViewModelFactory instance = new EditBackgroundViewModelFactory();

    public EditBackgroundViewModelFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$viewModel = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$viewModel, "$this$viewModel");
        ig.k_2.f(it, "it");
        // Results of the receiver calls are cast to the requested types; a mismatch throws
        // ClassCastException before construction.
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.a(null, ig.y_2.a(BitmapFiles.class), null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.a(null, ig.y_2.a(SubscriptionRepository.class), null);
        Context androidContext = n1.b_2.b($this$viewModel);
        RestServerInterface apiService = (RestServerInterface) $this$viewModel.a(null, ig.y_2.a(RestServerInterface.class), null);
        RemoveBackgroundRepository removeBackgroundRepository = (RemoveBackgroundRepository) $this$viewModel.a(null, ig.y_2.a(RemoveBackgroundRepository.class), null);
        // Passed in constructor order: files, subscriptions, Context, API service and
        // background-removal repository.
        return new EditBackgroundViewModel(bitmapFiles, subscriptionRepository, androidContext, apiService, removeBackgroundRepository);
    }
}
