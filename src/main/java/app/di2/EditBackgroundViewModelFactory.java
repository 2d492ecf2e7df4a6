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
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundViewModel;

/**
 * Builds EditBackgroundViewModel from bitmap files, subscriptions, context, the REST service and
 * the background-removal repository.
 */
public final class EditBackgroundViewModelFactory extends Lambda implements Function2 {
    public static final EditBackgroundViewModelFactory instance = new EditBackgroundViewModelFactory();

    public EditBackgroundViewModelFactory() {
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
        // Resolved lazily at view model creation, so the REST singleton is first built by
        // whichever view model asks first.
        MethodCall apiService = (MethodCall) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MethodCall.class), null, null);
        RemoveBackgroundRepository removeBackgroundRepository = (RemoveBackgroundRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RemoveBackgroundRepository.class), null, null);
        return new EditBackgroundViewModel(bitmapFiles, subscriptionRepository, androidContext, apiService, removeBackgroundRepository);
    }
}
