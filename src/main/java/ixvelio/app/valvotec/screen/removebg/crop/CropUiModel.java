/*
 * Immutable snapshot of the crop screen's state: the selectable ratios, the cropped image and mask
 * bitmaps, the crop rectangle, the saved paths of both crops and a loading message. New states are
 * made with copy, which takes a bitmask saying which fields keep their current value, so a caller
 * can change a few fields and leave the rest. equals and hashCode cover all seven fields, so a
 * state flow holding this type treats a copy with identical fields as no change.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import events.LoadingEvent;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CropUiModel {

    /**
     * Never null: the full constructor and copy both reject a null list, and the empty state uses
     * an empty list.
     */
    public final List<Ratio> ratios;

    public final Bitmap croppedBitmap;

    public final Bitmap croppedMaskBitmap;

    public final Rect cropRect;

    public final String croppedBitmapPath;

    public final String croppedMaskBitmapPath;

    public final LoadingEvent.LoadingMessage progressLoading;

    public CropUiModel() {
        this(0);
    }

    /**
     * Builds the empty state, with no ratios and every other field null. The int argument is not
     * read.
     */
    public CropUiModel(int i) {
        this(EmptyList.INSTANCE, null, null, null, null, null, null);
    }

    /**
     * Only ratios is checked for null; every other field may be null.
     */
    public CropUiModel(List<? extends Ratio> list, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, LoadingEvent.LoadingMessage loadingMessage) {
        Intrinsics.checkNotNullParameter(list, "ratios");
        this.ratios = (List<Ratio>) list;
        this.croppedBitmap = bitmap;
        this.croppedMaskBitmap = bitmap2;
        this.cropRect = rect;
        this.croppedBitmapPath = str;
        this.croppedMaskBitmapPath = str2;
        this.progressLoading = loadingMessage;
    }

    /**
     * Each set bit of i keeps the current field instead of the passed one: 1 ratios, 2
     * croppedBitmap, 4 croppedMaskBitmap, 8 cropRect, 16 croppedBitmapPath, 32
     * croppedMaskBitmapPath, 64 progressLoading. For example, i = 126 sets every bit but 1, so
     * only ratios is taken from list and the other six are copied from cropUiModel.
     */
    public static CropUiModel copy(CropUiModel cropUiModel, List list, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, LoadingEvent.LoadingMessage loadingMessage, int i) {
        List list2;
        if ((i & 1) != 0) {
            list2 = cropUiModel.ratios;
        } else {
            list2 = list;
        }
        Bitmap bitmap3 = (i & 2) != 0 ? cropUiModel.croppedBitmap : bitmap;
        Bitmap bitmap4 = (i & 4) != 0 ? cropUiModel.croppedMaskBitmap : bitmap2;
        Rect rect2 = (i & 8) != 0 ? cropUiModel.cropRect : rect;
        String str3 = (i & 16) != 0 ? cropUiModel.croppedBitmapPath : str;
        String str4 = (i & 32) != 0 ? cropUiModel.croppedMaskBitmapPath : str2;
        LoadingEvent.LoadingMessage loadingMessage2 = (i & 64) != 0 ? cropUiModel.progressLoading : loadingMessage;
        // Makes a null cropUiModel fail even when i has no bits set and none of its fields was
        // read.
        cropUiModel.getClass();
        Intrinsics.checkNotNullParameter(list2, "ratios");
        return new CropUiModel(list2, bitmap3, bitmap4, rect2, str3, str4, loadingMessage2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropUiModel)) {
            return false;
        }
        CropUiModel cropUiModel = (CropUiModel) obj;
        if (!Intrinsics.areEqual(this.ratios, cropUiModel.ratios)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedBitmap, cropUiModel.croppedBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmap, cropUiModel.croppedMaskBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, cropUiModel.cropRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedBitmapPath, cropUiModel.croppedBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmapPath, cropUiModel.croppedMaskBitmapPath)) {
            return false;
        }
        return Intrinsics.areEqual(this.progressLoading, cropUiModel.progressLoading);
    }

    /**
     * Uses the usual 31 multiplier over all seven fields in declaration order, with 0 standing for
     * each null field.
     */
    public final int hashCode() {
        int hashCode = this.ratios.hashCode() * 31;
        Bitmap bitmap = this.croppedBitmap;
        int i = 0;
        int hashCode2 = (hashCode + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        Bitmap bitmap2 = this.croppedMaskBitmap;
        int hashCode3 = (hashCode2 + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        Rect rect = this.cropRect;
        int hashCode4 = (hashCode3 + (rect == null ? 0 : rect.hashCode())) * 31;
        String str = this.croppedBitmapPath;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.croppedMaskBitmapPath;
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        LoadingEvent.LoadingMessage loadingMessage = this.progressLoading;
        if (loadingMessage != null) {
            i = loadingMessage.hashCode();
        }
        return hashCode6 + i;
    }

    public final String toString() {
        return "CropUiModel(ratios=" + this.ratios + ", croppedBitmap=" + this.croppedBitmap + ", croppedMaskBitmap=" + this.croppedMaskBitmap + ", cropRect=" + this.cropRect + ", croppedBitmapPath=" + this.croppedBitmapPath + ", croppedMaskBitmapPath=" + this.croppedMaskBitmapPath + ", progressLoading=" + this.progressLoading + ")";
    }
}
