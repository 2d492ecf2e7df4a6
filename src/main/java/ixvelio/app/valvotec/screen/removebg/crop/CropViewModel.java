/*
 * View model for the crop screen. It holds the screen state as a flow of CropUiModel, a flow of
 * pending CropAction values that starts empty, and the image shown for cropping. The constructor
 * hands its shared dependencies to BaseViewModel, keeps the background-removal repository, and
 * publishes the eight selectable crop ratios into the state before any observer can read it.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;

import network.MethodCall;

import app.base.coroutines.BaseViewModel;


import app.background.BitmapFiles;
import app.background.RemoveBackgroundRepository;

import events.EditorEvent;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class CropViewModel extends BaseViewModel {

    public final MutableStateFlow<CropUiModel> uiState;

    public final RemoveBackgroundRepository removeBackgroundRepository;

    /**
     * Holds no action until one is set.
     */
    public final MutableStateFlow<CropAction> action;

    /** The image shown for cropping; the screen seeds it with the file at bitmapPath. */
    public final MutableStateFlow<Uri> imageUri = StateFlowKt.MutableStateFlow(null);

    /** The crop screen seeds the shown image under this name: the same flow as imageUri. */
    public final MutableStateFlow<Uri> cropResult = imageUri;

    /**
     * Null until assigned from outside this class.
     */
    public String bitmapPath;

    public String maskPath;

    /**
     * Actions sent from the crop screen. CropBitmap carries the rectangle to crop to, which may be
     * null and then hashes to 0.
     */
    public static abstract class CropAction implements EditorEvent {
        public static final class CropBitmap extends CropAction {

            public final Rect rect;

            public CropBitmap(Rect rect) {
                this.rect = rect;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CropBitmap)) {
                    return false;
                }
                return Intrinsics.areEqual(this.rect, ((CropBitmap) obj).rect);
            }

            public final int hashCode() {
                Rect rect = this.rect;
                if (rect == null) {
                    return 0;
                }
                return rect.hashCode();
            }

            public final String toString() {
                return "CropBitmap(rect=" + this.rect + ")";
            }
        }
    }

    public CropViewModel(BitmapFiles bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, MethodCall call, RemoveBackgroundRepository removeBackgroundRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        // The null checks run after super, so BaseViewModel has already received the other
        // dependencies by the time one is found null.
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(removeBackgroundRepository, "removeBackgroundRepository");
        this.removeBackgroundRepository = removeBackgroundRepository;
        MutableStateFlow<CropUiModel> state = StateFlowKt.MutableStateFlow(new CropUiModel(0));
        this.uiState = state;
        this.action = StateFlowKt.MutableStateFlow(null);
        // Publish the list of selectable crop ratios
        CropUiModel value;
        // The loop of read then compareAndSet retries if another writer changed the state between
        // the read and the write, so neither update is lost. Flag 126 keeps every field but
        // ratios. The list is free, original, then fixed 1:1, 2:3, 3:4, 16:9, 3:2 and 4:3.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, CropUiModel.copy(value, CollectionsKt.listOf(new Ratio[]{Ratio.FreeRatio.INSTANCE, Ratio.OriginalRatio.INSTANCE, new Ratio.FixedRatio(1, 1), new Ratio.FixedRatio(2, 3), new Ratio.FixedRatio(3, 4), new Ratio.FixedRatio(16, 9), new Ratio.FixedRatio(3, 2), new Ratio.FixedRatio(4, 3)}), null, null, null, null, null, null, 126)));
    }

    /** The error dialogs the crop screen shows: the view model's loading-state channel. */
    public final kotlinx.coroutines.flow.Flow<events.ProcessResult> getDialogMessage() {
        return getLoadingState();
    }
}
