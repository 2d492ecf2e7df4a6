package app.clicklisteners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.background.RemoteConfigRepository;
/* PENDING(removebg)
import obvetro.BitmapLoadedHandler;
import obvetro.PremiumEntryListener;
import databinding.RemoveBackgroundBinding;
PENDING(removebg) */
import ixvelio.app.valvotec.screen.home.HomeActivity;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
/* PENDING(removebg)
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
PENDING(removebg) */

/**
 * kind 0 passes 1 to updateStars. kind 1 does nothing beyond the target check. kind 2 goes back.
 * Any other kind saves the editor result.
 */
public final class SaveClickListener implements View.OnClickListener {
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
                // No action for this kind.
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
                /* PENDING(removebg)
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
                ig.k_2.f(fragment, "this$0");
                Bundle bundle = new Bundle();
                qa.a_2.a().a.b(null, "REMOVEBG_RESULT_CLICK_SAVE", bundle, false);
                // With AdMob enabled, saving goes through DownloadEnhanceImageFragment. Otherwise
                // the bitmap is requested and handled directly.
                if (RemoteConfigRepository.isAdmobEnabled()) {
                    androidx.fragment.app.b0_2 childFragmentManager = fragment.m();
                    ig.k_2.e(childFragmentManager, "childFragmentManager");
                    PremiumEntryListener listener = new PremiumEntryListener(fragment);
                    DownloadEnhanceImageFragment dialog = new DownloadEnhanceImageFragment();
                    // BUNDLE_SERVICE = remove_background is passed to the dialog before it is
                    // shown.
                    dialog.b0(ne.w_2.a(new vf.f_2<>("BUNDLE_SERVICE", "remove_background")));
                    dialog.downloadListener = listener;
                    // The dialog is added under the child fragment manager with this tag.
                    dialog.l0(childFragmentManager, "DownloadEnhanceImageFragment");
                } else {
                    RemoveBackgroundBinding binding = fragment.binding;
                    ig.k_2.c(binding);
                    BitmapLoadedHandler handler = new BitmapLoadedHandler(fragment);
                    binding.brushEditorView.requestBitmap(handler);
                }
                break;
                PENDING(removebg) */ return;
            }
        }
    }
}
