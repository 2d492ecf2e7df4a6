package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;
import app.background.BitmapDrawer;
import app.background.BitmapFiles;
import app.removebg2.RemovingBackgroundViewModel;
import network.MethodCall;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

/**
 * Builds BackgroundRemover from context, the REST service, bitmap files, the bitmap drawer and
 * subscriptions.
 */
public final class ProfileViewModelFactory extends Lambda implements Function2 {
    public static final ProfileViewModelFactory instance = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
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
        // BitmapDrawer must be registered in another loaded module.
        BitmapDrawer bitmapDrawer = (BitmapDrawer) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BitmapDrawer.class), null, null);
        return new RemovingBackgroundViewModel(androidContext, apiService, bitmapFiles, bitmapDrawer, subscriptionRepository);
    }
}
