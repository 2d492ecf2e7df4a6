/*
 * A view model that hands its four dependencies to the base class and then calls checkDiscount
 * during construction; LazyViewModelInitializer resolves it through Koin for the download tier
 * sheet.
 */
package app.clicklisteners;

import android.content.Context;

import app.background.BitmapFiles;
import app.base.coroutines.BaseViewModel;

import network.MethodCall;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class BitmapProcessor extends BaseViewModel {

    public BitmapProcessor(Context context, MethodCall call, BitmapFiles bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        // These checks run only after the base constructor, so a null argument has already been
        // passed to it before the failure is raised here.
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");

        checkDiscount();
    }
}
