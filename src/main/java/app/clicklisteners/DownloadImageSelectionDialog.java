/*
 * A bottom sheet that lets the user pick a standard or a pro download tier. onAttach keeps the
 * host as selectionListener only if the host implements the nested interface. onViewCreated wires
 * the two option rows, logs a launch analytics event with the service mode taken from the
 * arguments, and starts a state collector tied to the started lifecycle. The standard row logs a
 * tap event, notifies the listener and dismisses the sheet allowing state loss. The binding and a
 * BitmapProcessor view model are both created lazily on first use.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import kotlin.Lazy;
import kotlin.Pair;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.DownloadImageSelectionBinding;

import kotlin.LazyKt;

import app.util2.ActivityExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class DownloadImageSelectionDialog extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE;

    /**
     * Stays null unless the host context implements DownloadSelectionListener; the standard-tier
     * click then skips the callback.
     */
    public DownloadSelectionListener selectionListener;
    public final Lazy binding;
    /**
     * Resolved once on first access by LazyViewModelInitializer as a BitmapProcessor tied to this
     * fragment's ViewModelStore; SYNCHRONIZED makes concurrent first reads share one instance.
     */
    public final Lazy viewModel;

    static {REQUEST_CODE = 0;}

    public DownloadImageSelectionDialog() {
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated with no parent; onCreateView hands the root back to the fragment to
                // attach.
                View inflate = DownloadImageSelectionDialog.this.getLayoutInflater().inflate(ixvelio.app.valvotec.R.layout.download_image_selection_dialog, null, false);
                // missingId is moved forward before each lookup, so a failure reports the first
                // absent view in this order.
                int missingId = ixvelio.app.valvotec.R.id.divider;
                View divider = androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.divider);
                if (divider != null) {
                    missingId = ixvelio.app.valvotec.R.id.divider2;
                    View divider2 = androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.divider2);
                    if (divider2 != null) {
                        missingId = ixvelio.app.valvotec.R.id.ivBestIcon;
                        // The icon, badge and label views are only checked for presence; the
                        // binding keeps just the two dividers, tvSale and the two option rows.
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.ivBestIcon) != null) {
                            missingId = ixvelio.app.valvotec.R.id.ivIcon;
                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.ivIcon) != null) {
                                missingId = ixvelio.app.valvotec.R.id.ivProBadge;
                                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.ivProBadge) != null) {
                                    missingId = ixvelio.app.valvotec.R.id.textBestQuality;
                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.textBestQuality) != null) {
                                        missingId = ixvelio.app.valvotec.R.id.textDescriptionBest;
                                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.textDescriptionBest) != null) {
                                            missingId = ixvelio.app.valvotec.R.id.textDescriptionFree;
                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.textDescriptionFree) != null) {
                                                missingId = ixvelio.app.valvotec.R.id.textFree;
                                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.textFree) != null) {
                                                    missingId = ixvelio.app.valvotec.R.id.tvFreeBadge;
                                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.tvFreeBadge) != null) {
                                                        missingId = ixvelio.app.valvotec.R.id.tvSale;
                                                        TextView tvSale = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.tvSale);
                                                        if (tvSale != null) {
                                                            missingId = ixvelio.app.valvotec.R.id.vFree;
                                                            ConstraintLayout vFree = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.vFree);
                                                            if (vFree != null) {
                                                                missingId = ixvelio.app.valvotec.R.id.vPro;
                                                                ConstraintLayout vPro = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.vPro);
                                                                if (vPro != null) {
                                                                    return new DownloadImageSelectionBinding((ConstraintLayout) inflate, divider, divider2, tvSale, vFree, vPro);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup fails. For example, if ivProBadge is absent, the
                // message names ivProBadge's resource.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding = LazyKt.lazy(new BindingInflater());
        viewModel = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new LazyViewModelInitializer(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The first read of binding here inflates and validates the whole layout.
        ConstraintLayout root = ((DownloadImageSelectionBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The free row goes to OptionClickListener action 1, which logs POPUP_SELECT_TIER_TAP with
        // tier standard, calls onStandardTierSelected and then dismisses; the pro row goes to
        // DispatchClickListener action 1.
        Lazy binding = this.binding;
        ((DownloadImageSelectionBinding) binding.getValue()).vFree.setOnClickListener(new OptionClickListener(this, 1));
        ((DownloadImageSelectionBinding) binding.getValue()).vPro.setOnClickListener(new DispatchClickListener(this, 1));
        // The event carries empty session_id and image_id values plus the service mode, which is
        // an empty string when no BUNDLE_SERVICE argument was given.
        String serviceMode = getServiceMode();
        new Bundle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", "");
        bundle.putString("image_id", "");
        // bundleOf builds a one-entry bundle and putAll merges it in, so the keys put earlier
        // remain alongside service_mode.
        bundle.putAll(androidx.core.os.BundleKt.bundleOf(
        new Pair("service_mode", serviceMode)));
        // Logged on every view creation, so a sheet whose view is recreated logs the launch again.
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_SELECT_TIER_LAUNCH", bundle);
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new DownloadSelectionStateCollector(this, null));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog so that the sheet uses the ActionSheetStyle theme.
        return new BottomSheetDialog(requireContext(), ixvelio.app.valvotec.R.style.ActionSheetStyle);
    }

    /**
     * Never returns null. No arguments, or arguments without BUNDLE_SERVICE, both give an empty
     * string; BUNDLE_SERVICE set to "x" gives "x".
     */
    public final String getServiceMode() {
        BaseBundle bundle = getArguments();
        String serviceMode;
        if (bundle != null) {
            serviceMode = bundle.getString("BUNDLE_SERVICE");
        } else {
            serviceMode = null;
        }
        return serviceMode == null ? "" : serviceMode;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the interface leaves any earlier selectionListener in
        // place rather than clearing it.
        if (context instanceof DownloadSelectionListener) {
            selectionListener = (DownloadSelectionListener) context;
        }
    }

    /**
     * Implemented by the host activity to receive the tier choice; onStandardTierSelected fires
     * from the free row's click before the sheet is dismissed.
     */
    public interface DownloadSelectionListener {
        void onProTierSelected();

        void onStandardTierSelected();
    }
}
