/*
 * Inflates the background-removal screen layout and wraps its views in an
 * ActivityRemovingBackgroundBinding; the activity's lazy binding runs it on first access. Each
 * required view is looked up in a fixed order. The first one not found stops the chain, and its
 * resource name is reported in a NullPointerException.
 */
package ixvelio.app.valvotec.screen.removebg.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.ActivityRemovingBackgroundBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.R;


public final class BindingInflater extends Lambda implements Function0 {
    public final AppCompatActivity $this_viewBinding;

    public BindingInflater(AppCompatActivity $receiver) {
        super(0);
        this.$this_viewBinding = $receiver;
    }

    @Override
    public final Object invoke() {
        LayoutInflater layoutInflater = this.$this_viewBinding.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflated without a parent; the activity attaches the root through setContentView.
        View root = layoutInflater.inflate(R.layout.activity_removing_background, null, false);
        // Holds the ID of the first missing view, for the error message.
        int i;
        LottieAnimationView lottieScan = (LottieAnimationView) root.findViewById(R.id.lottie_scan);
        if (lottieScan == null) {
            i = R.id.lottie_scan;
        } else {
            ImageView lottieScanPreview = (ImageView) root.findViewById(R.id.lottie_scan_preview);
            if (lottieScanPreview == null) {
                i = R.id.lottie_scan_preview;
            } else {
                TextView tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
                if (tvCancel == null) {
                    i = R.id.tv_cancel;
                } else {
                    TextView tvMessage = (TextView) root.findViewById(R.id.tv_message);
                    if (tvMessage == null) {
                        i = R.id.tv_message;
                    } else {
                        return new ActivityRemovingBackgroundBinding((ConstraintLayout) root, lottieScanPreview, tvCancel, tvMessage);
                    }
                }
            }
        }
        // For example, a layout lacking tv_cancel yields a message naming that ID's resource name,
        // and no binding is returned.
        NullPointerException NPE = new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        throw NPE;
    }
}
