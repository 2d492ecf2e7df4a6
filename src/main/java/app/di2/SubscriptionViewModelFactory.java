/*
 * Builds a new RemoveBackgroundViewModel each time n runs, from bitmap files, the subscription
 * repository, a Context, the API service and the background-removal repository.
 */
package app.di2;

import android.content.Context;
import app.background.BitmapFiles;
import app.background.RemoveBackgroundRepository;
import obvetro.RemoveBackgroundViewModel;
import network.RestServerInterface;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class SubscriptionViewModelFactory extends ig.l_2 implements hg.p_2 {
    /**
     * One shared instance, since n holds no state.
     */
    public static final SubscriptionViewModelFactory instance = new SubscriptionViewModelFactory();

    public SubscriptionViewModelFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$viewModel = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$viewModel, "$this$viewModel");
        ig.k_2.f(it, "it");
        // Each dependency is a receiver call result cast to its requested type; a wrong type
        // throws ClassCastException here.
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.a(null, ig.y_2.a(BitmapFiles.class), null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.a(null, ig.y_2.a(SubscriptionRepository.class), null);
        Context androidContext = n1.b_2.b($this$viewModel);
        RestServerInterface apiService = (RestServerInterface) $this$viewModel.a(null, ig.y_2.a(RestServerInterface.class), null);
        RemoveBackgroundRepository removeBgRepo = (RemoveBackgroundRepository) $this$viewModel.a(null, ig.y_2.a(RemoveBackgroundRepository.class), null);
        // Passed in constructor order, matching the order they were gathered.
        return new RemoveBackgroundViewModel(bitmapFiles, subscriptionRepository, androidContext, apiService, removeBgRepo);
    }
}
