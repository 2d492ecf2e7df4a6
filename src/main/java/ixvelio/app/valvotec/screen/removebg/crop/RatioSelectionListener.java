/*
 * Applies and logs a ratio the user picked in the ratio list. It first hands the ratio to the
 * fragment's applyRatio, then logs an analytics event whose "ratio" value is "free", "org" or the
 * fixed ratio written as X:Y.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import com.google.firebase.analytics.FirebaseAnalytics;

import android.os.Bundle;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class RatioSelectionListener implements RatioEpoxyController.Callbacks {

    public final CropImageFragment fragment;

    public RatioSelectionListener(CropImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatioSelected(Ratio ratio) {
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        // The ratio is applied before the event is logged, so the crop view changes even if
        // logging throws.
        fragment.applyRatio(ratio);
        String logValue;
        if (ratio instanceof Ratio.FixedRatio) {
            int i = ((Ratio.FixedRatio) ratio).aspectRatioX;
            // A fixed 4:3 ratio is logged as "4:3".
            logValue = i + ":" + ((Ratio.FixedRatio) ratio).aspectRatioY;
        } else if (Intrinsics.areEqual(ratio, Ratio.FreeRatio.instance)) {
            logValue = "free";
        } else if (Intrinsics.areEqual(ratio, Ratio.OriginalRatio.instance)) {
            logValue = "org";
        } else {
            // Unknown Ratio subtypes throw after the ratio has already been applied.
            throw new NoWhenBranchMatchedException();
        }
        Pair pair = new Pair<>("ratio", logValue);
        Bundle bundle = BundleKt.bundleOf(pair);
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("REMOVEBG_RESULT_CROP_CLICK_RATIO", bundle);
    }
}
