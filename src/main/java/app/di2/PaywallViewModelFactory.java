/*
 * Builds a new RemoveBackgroundSharedViewModel each time n runs; the five dependencies are the
 * same as for the crop and edit-background factories.
 */
package app.di2;

import android.content.Context;
import app.background.BitmapFiles;
import app.background.RemoveBackgroundRepository;
import app.removebg.RemoveBackgroundSharedViewModel;
import network.RestServerInterface;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class PaywallViewModelFactory extends ig.l_2 implements hg.p_2 {
    /**
     * One shared instance, since n holds no state.
     */
    public static final PaywallViewModelFactory instance = new PaywallViewModelFactory();

    public PaywallViewModelFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$viewModel = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$viewModel, "$this$viewModel");
        ig.k_2.f(it, "it");
        // Every dependency comes from a call on the receiver, cast to the requested type; a wrong
        // type throws ClassCastException here.
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.a(null, ig.y_2.a(BitmapFiles.class), null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.a(null, ig.y_2.a(SubscriptionRepository.class), null);
        Context androidContext = n1.b_2.b($this$viewModel);
        RestServerInterface apiService = (RestServerInterface) $this$viewModel.a(null, ig.y_2.a(RestServerInterface.class), null);
        RemoveBackgroundRepository removeBackgroundRepository = (RemoveBackgroundRepository) $this$viewModel.a(null, ig.y_2.a(RemoveBackgroundRepository.class), null);
        // Passed in constructor order: files, subscriptions, Context, API service,
        // background-removal repository.
        return new RemoveBackgroundSharedViewModel(bitmapFiles, subscriptionRepository, androidContext, apiService, removeBackgroundRepository);
    }
}
