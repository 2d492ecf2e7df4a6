/*
 * Builds a new LayerViewModel each time n runs, from files, subscriptions, a Context, the API
 * service and a BitmapDrawer.
 */
package app.di2;

import android.content.Context;
import app.background.BitmapDrawer;
import app.background.BitmapFiles;
import app.valvotec.layer.LayerViewModel;
import network.RestServerInterface;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class ImageProcessViewModelFactory extends ig.l_2 implements hg.p_2 {
    /**
     * Shared instance; n keeps no state between calls.
     */
    public static final ImageProcessViewModelFactory instance = new ImageProcessViewModelFactory();

    public ImageProcessViewModelFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$viewModel = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$viewModel, "$this$viewModel");
        ig.k_2.f(it, "it");
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.a(null, ig.y_2.a(BitmapFiles.class), null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.a(null, ig.y_2.a(SubscriptionRepository.class), null);
        Context androidContext = n1.b_2.b($this$viewModel);
        RestServerInterface apiService = (RestServerInterface) $this$viewModel.a(null, ig.y_2.a(RestServerInterface.class), null);
        // BitmapDrawer takes the place of the background-removal repository the crop and edit
        // factories ask for.
        BitmapDrawer bitmapDrawer = (BitmapDrawer) $this$viewModel.a(null, ig.y_2.a(BitmapDrawer.class), null);
        // The constructor takes Context and API service first, then files, drawer and
        // subscriptions, unlike the order the values were gathered in.
        return new LayerViewModel(androidContext, apiService, bitmapFiles, bitmapDrawer, subscriptionRepository);
    }
}
