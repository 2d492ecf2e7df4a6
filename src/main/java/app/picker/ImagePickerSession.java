package app.picker;

import android.content.Context;

import app.background.BitmapFiles;
import background.ImageRepository;

import app.base.coroutines.BaseViewModel;

import jvminternal.Intrinsics;

import java.io.File;

import network.MethodCall;

import ixvelio.app.valvotec.repository.SubscriptionRepository;

/**
 * Holds the repositories and bitmap helper used by the image picker screen.
 */
public final class ImagePickerSession extends BaseViewModel {
    public final ImageRepository imageRepository;
    public final BitmapFiles bitmapHandler4;
    public final MethodCall call4;
    public final SubscriptionRepository subscriptionRepository4;
    /**
     * Never assigned in this class; stays null until code elsewhere sets it.
     */
    public File tempFile;

    public ImagePickerSession(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, BitmapFiles bitmapHandler, Context context, MethodCall call) {
        // The same dependencies are also kept in this class's own fields so the picker can reach
        // them directly.
        super(context, call, bitmapHandler, subscriptionRepository);
        Intrinsics.f(imageRepository, "imageRepository");
        Intrinsics.f(subscriptionRepository, "subscriptionRepository");
        Intrinsics.f(bitmapHandler, "bitmapHandler");
        Intrinsics.f(context, "context");
        Intrinsics.f(call, "call");
        this.imageRepository = imageRepository;
        this.subscriptionRepository4 = subscriptionRepository;
        this.bitmapHandler4 = bitmapHandler;
        this.call4 = call;
    }

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository4;
    }
}
