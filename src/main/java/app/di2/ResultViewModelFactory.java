package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;
import app.background.BitmapFiles;
import app.base.coroutines.BaseViewModel;
import network.MethodCall;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

/**
 * Builds a BaseViewModel from context, the REST service, bitmap files and subscriptions.
 */
public final class ResultViewModelFactory extends Lambda implements Function2 {
    public static final ResultViewModelFactory instance = new ResultViewModelFactory();

    public ResultViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$viewModel = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BitmapFiles.class), null, null);
        // A missing SubscriptionRepository definition fails here with a container error.
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        Context androidContext = ModuleExtKt.androidContext($this$viewModel);
        MethodCall apiService = (MethodCall) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MethodCall.class), null, null);
        return new BaseViewModel(androidContext, apiService, bitmapFiles, subscriptionRepository);
    }
}
