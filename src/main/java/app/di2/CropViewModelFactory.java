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
import network.MethodCall;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import ixvelio.app.valvotec.screen.removebg.crop.CropViewModel;

/**
 * Builds CropViewModel; its five dependencies and their order match the other background-removal
 * view models.
 */
public final class CropViewModelFactory extends Lambda implements Function2 {
    public static final CropViewModelFactory instance = new CropViewModelFactory();

    public CropViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope $this$viewModel = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        BitmapFiles bitmapFiles = (BitmapFiles) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BitmapFiles.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        Context androidContext = ModuleExtKt.androidContext($this$viewModel);
        MethodCall apiService = (MethodCall) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MethodCall.class), null, null);
        // RemoveBackgroundRepository must be defined in a loaded module; AppModuleDefinition does
        // not register it.
        RemoveBackgroundRepository removeBackgroundRepository = (RemoveBackgroundRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RemoveBackgroundRepository.class), null, null);
        return new CropViewModel(bitmapFiles, subscriptionRepository, androidContext, apiService, removeBackgroundRepository);
    }
}
