/*
 * Builds a new HomeViewModel each time n runs, from the subscription repository, bitmap files, a
 * Context and the API service.
 */
package app.di2;

import android.content.Context;
import app.background.BitmapFiles;
import home.HomeViewModel;
import network.RestServerInterface;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class SettingsViewModelFactory extends ig.l_2 implements hg.p_2 {
    /**
     * Shared instance; n keeps no state.
     */
    public static final SettingsViewModelFactory instance = new SettingsViewModelFactory();

    public SettingsViewModelFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$viewModel = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$viewModel, "$this$viewModel");
        ig.k_2.f(it, "it");
        // Each receiver call result is cast to the requested type; a mismatch throws
        // ClassCastException.
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.a(null, ig.y_2.a(SubscriptionRepository.class), null);
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.a(null, ig.y_2.a(BitmapFiles.class), null);
        Context androidContext = n1.b_2.b($this$viewModel);
        RestServerInterface api = (RestServerInterface) $this$viewModel.a(null, ig.y_2.a(RestServerInterface.class), null);
        // Constructor order: Context, API service, files, subscriptions.
        return new HomeViewModel(androidContext, api, bitmapFiles, subscriptionRepository);
    }
}
