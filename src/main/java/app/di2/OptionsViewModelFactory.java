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
import home.TempFileCleaner;
import network.MethodCall;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

/**
 * Builds TempFileCleaner through the view model definition using context, the REST service, bitmap
 * files and subscriptions.
 */
public final class OptionsViewModelFactory extends Lambda implements Function2 {
    public static final OptionsViewModelFactory instance = new OptionsViewModelFactory();

    public OptionsViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$viewModel = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BitmapFiles.class), null, null);
        Context androidContext = ModuleExtKt.androidContext($this$viewModel);
        MethodCall apiService = (MethodCall) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MethodCall.class), null, null);
        // Argument order differs from resolution order: context first, subscriptions last.
        return new TempFileCleaner(androidContext, apiService, bitmapFiles, subscriptionRepository);
    }
}
