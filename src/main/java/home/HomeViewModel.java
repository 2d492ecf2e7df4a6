package home;

import android.content.Context;

import kotlinx.coroutines.flow.e0_2;
import kotlinx.coroutines.flow.l0_2;

import app.background.BitmapFiles;
import app.base.coroutines.BaseViewModel;
import network.MethodCall;

import ig.k_2;

import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class HomeViewModel extends BaseViewModel {
    public final SubscriptionRepository subscriptionRepository;
    public final BitmapFiles bitmapHandler;
    public final MethodCall call;
    public final l0_2 mutableState;
    public final e0_2 state;

    public HomeViewModel(Context context, MethodCall call, BitmapFiles bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        // Each dependency is checked for null before being stored.
        k_2.f(subscriptionRepository, "subscriptionRepository");
        k_2.f(bitmapHandler, "bitmapHandler");
        k_2.f(context, "context");
        k_2.f(call, "call");
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = bitmapHandler;
        this.call = call;
        // Starts as null until state is first published.
        this.mutableState = bh.f_2.a(null);
        // Exposes a read-only view over mutableState; writes go through mutableState only.
        this.state = new e0_2<>(this.mutableState);
    }

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
