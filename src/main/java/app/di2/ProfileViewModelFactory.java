/*
 * Builds a new BackgroundRemover each time n runs, from the subscription repository, bitmap files,
 * a Context, the API service and a BitmapDrawer.
 */
package app.di2;

import android.content.Context;
import app.background.BitmapDrawer;
import app.background.BitmapFiles;
import app.removebg2.BackgroundRemover;
import network.RestServerInterface;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class ProfileViewModelFactory extends ig.l_2 implements hg.p_2 {
    /**
     * Stateless, so one shared instance serves every request.
     */
    public static final ProfileViewModelFactory instance = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$viewModel = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$viewModel, "$this$viewModel");
        ig.k_2.f(it, "it");
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.a(null, ig.y_2.a(SubscriptionRepository.class), null);
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.a(null, ig.y_2.a(BitmapFiles.class), null);
        Context androidContext = n1.b_2.b($this$viewModel);
        RestServerInterface apiService = (RestServerInterface) $this$viewModel.a(null, ig.y_2.a(RestServerInterface.class), null);
        // The drawer is fetched like the other dependencies and cast; a mismatched result throws
        // ClassCastException.
        BitmapDrawer bitmapDrawer = (BitmapDrawer) $this$viewModel.a(null, ig.y_2.a(BitmapDrawer.class), null);
        // The constructor wants Context and API service first, then files, drawer and
        // subscriptions.
        return new BackgroundRemover(androidContext, apiService, bitmapFiles, bitmapDrawer, subscriptionRepository);
    }
}
