/*
 * Builds a new BaseViewModel each time n runs from four dependencies: bitmap files, the
 * subscription repository, a Context and the API service.
 */
package app.di2;

import android.content.Context;
import app.background.BitmapFiles;
import app.base.coroutines.BaseViewModel;
import network.RestServerInterface;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class ResultViewModelFactory extends ig.l_2 implements hg.p_2 {
    /**
     * One shared instance; n holds no state.
     */
    public static final ResultViewModelFactory instance = new ResultViewModelFactory();

    public ResultViewModelFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$viewModel = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$viewModel, "$this$viewModel");
        ig.k_2.f(it, "it");
        // Receiver call results are cast to the requested types; a mismatch throws
        // ClassCastException before construction.
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.a(null, ig.y_2.a(BitmapFiles.class), null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.a(null, ig.y_2.a(SubscriptionRepository.class), null);
        Context androidContext = n1.b_2.b($this$viewModel);
        RestServerInterface apiService = (RestServerInterface) $this$viewModel.a(null, ig.y_2.a(RestServerInterface.class), null);
        // Constructor order is Context, API service, files, then subscriptions.
        return new BaseViewModel(androidContext, apiService, bitmapFiles, subscriptionRepository);
    }
}
