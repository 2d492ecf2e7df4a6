/*
 * Dispatches clicks by kind: kind 0 sets the rating dialog to one star, kind 2 forwards to the
 * image picker's onBackPressed, and any kind above 2 saves from the background-removal editor. The
 * save path logs its event first and then checks the remote-config ad flag. When the flag is on, a
 * download-choice dialog is shown with a PremiumEntryListener bound to the fragment. When it is
 * off, the brush view's bitmap is requested directly with a BitmapLoadedHandler.
 */
package app.clicklisteners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.background.RemoteConfigRepository;
import obvetro.BitmapLoadedHandler;
import obvetro.PremiumEntryListener;
import databinding.RemoveBackgroundBinding;
import ixvelio.app.valvotec.screen.home.HomeActivity;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SaveClickListener implements View.OnClickListener {
    /**
     * Its runtime type has to fit the kind: RatingDialogFragment for 0, HomeActivity for 1,
     * ImagePickerActivity for 2, and the editor fragment otherwise.
     */
    public final Object target;
    public final int kind;

    public SaveClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
                int initialRating = RatingDialogFragment.INITIAL_RATING;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                ratingDialog.updateStars(1);
                break;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) target;
                int initialValue = HomeActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                break;
            }
            case 2: {
                ImagePickerActivity activity = (ImagePickerActivity) target;
                int requestCode = ImagePickerActivity.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            default: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_SAVE", bundle);
                // The flag is queried on every click, not cached in the listener, so each save
                // follows the value it returns at that moment.
                if (RemoteConfigRepository.isAdmobEnabled()) {
                    // The dialog is added to the fragment's child manager, which ties it to this
                    // fragment, under a fixed tag.
                    androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    PremiumEntryListener listener = new PremiumEntryListener(fragment);
                    DownloadImageSelectionDialog dialog = new DownloadImageSelectionDialog();
                    // The arguments carry remove_background under the BUNDLE_SERVICE key and are
                    // set before show, so the dialog can read them when it is created.
                    dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("BUNDLE_SERVICE", "remove_background")));
                    dialog.selectionListener = listener;
                    dialog.show(childFragmentManager, "DownloadEnhanceImageFragment");
                } else {
                    RemoveBackgroundBinding binding = fragment.binding;
                    // Throws NullPointerException if the fragment's binding is null, before any
                    // bitmap is requested.
                    Intrinsics.checkNotNull(binding);
                    BitmapLoadedHandler handler = new BitmapLoadedHandler(fragment);
                    binding.brushEditorView.requestBitmap(handler);
                }
                break;
            }
        }
    }
}
