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
import app.background.RemoveBackgroundRepository;
import obvetro.RemoveBackgroundMainEditorViewModel;
import network.MethodCall;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

/**
 * Builds RemoveBackgroundViewModel from the bitmap files, subscription repository, context, REST
 * service and background-removal repository.
 */
public final class SubscriptionViewModelFactory extends Lambda implements Function2 {
    public static final SubscriptionViewModelFactory instance = new SubscriptionViewModelFactory();

    public SubscriptionViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$viewModel = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each lookup uses the default qualifier; a missing definition for any of these types
        // fails the whole view model creation.
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BitmapFiles.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        Context androidContext = ModuleExtKt.androidContext($this$viewModel);
        MethodCall apiService = (MethodCall) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MethodCall.class), null, null);
        RemoveBackgroundRepository removeBgRepo = (RemoveBackgroundRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RemoveBackgroundRepository.class), null, null);
        return new RemoveBackgroundMainEditorViewModel(bitmapFiles, subscriptionRepository, androidContext, apiService, removeBgRepo);
    }
}
