/*
 * View model for the home screen that keeps its dependencies and holds one nullable value as a
 * state flow starting at null. The mutable flow is public for writers, while state is a read-only
 * view of the same flow, so both report the same current value.
 */
package home;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.background.BitmapFiles;
import app.base.coroutines.BaseViewModel;
import network.MethodCall;


import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class HomeViewModel extends BaseViewModel {
    public final SubscriptionRepository subscriptionRepository;
    public final BitmapFiles bitmapHandler;
    public final MethodCall call;
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public HomeViewModel(Context context, MethodCall call, BitmapFiles bitmapHandler, SubscriptionRepository subscriptionRepository) {
        // Java requires the super call first, so the base class receives the arguments before the
        // null checks below run.
        super(context, call, bitmapHandler, subscriptionRepository);
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = bitmapHandler;
        this.call = call;
        // Starts at null, so readers must handle having no value until one is set.
        this.mutableState = StateFlowKt.MutableStateFlow(null);
        this.state = FlowKt.asStateFlow(this.mutableState);
    }

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
