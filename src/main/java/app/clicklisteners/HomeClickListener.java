/*
 * Routes clicks from the rating dialog, the home screen, the image picker and the
 * background-removal editor, choosing the branch by kind and casting target to match. For the
 * rating dialog it reads the star count already chosen: five stars opens the store listing, one to
 * four opens a support email, and any other value only shows a toast. Both rating paths store a
 * submitted-rating flag in shared preferences, call the dialog's rateListener if one is set, and
 * then dismiss the dialog.
 */
package app.clicklisteners;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.util.CommonUtils;
import ixvelio.app.valvotec.R;
import helpers.NavigationHelper;
import ixvelio.app.valvotec.screen.home.HomeActivity;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * The object the click acts on; kind 0 needs a RatingDialogFragment, 1 a HomeActivity, 2 an
     * ImagePickerActivity and any other value a RemoveBackgroundMainEditorFragment.
     */
    public final Object target;
    public final int kind;

    public HomeClickListener(Object target, int kind) {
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
                // Exactly 5 takes the store path and 1 to 4 take the feedback path (i > 0).
                // Anything else, such as 0 when no star is picked, falls to the toast and leaves
                // the dialog open.
                int i = ratingDialog.rating;
                if (i == 5) {
                    Bundle bundle = new Bundle();
                    com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_LIKE", bundle);
                    try {
                        // The market: scheme is tried first; if no installed app handles it,
                        // ActivityNotFoundException switches to the web store page, which a
                        // browser can open.
                        ratingDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ixvelio.app.valvotec")));
                    } catch (ActivityNotFoundException e1) {
                        ratingDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.valvotec")));
                    }
                    // Mode 0 is private access, and apply() writes the flag asynchronously, so the
                    // click does not wait on disk.
                    Context application = NavigationHelper.INSTANCE.appContext();
                    application.getSharedPreferences("snap_edit", 0)
                          .edit()
                          .putBoolean("submitted_rating", true)
                          .apply();
                    // rateListener is optional; a null listener is skipped and the dialog is still
                    // dismissed.
                    kotlin.jvm.functions.Function0<kotlin.Unit> rateListener = ratingDialog.rateListener;
                    if (rateListener != null) {
                        rateListener.invoke();
                    }
                    ratingDialog.dismiss();
                } else if (i > 0) {
                    Bundle bundle = new Bundle();
                    com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_DISLIKE", bundle);
                    // On this path the listener runs before the flag is stored, the reverse of the
                    // five-star order; both still finish before the dialog closes.
                    kotlin.jvm.functions.Function0<kotlin.Unit> rateListener = ratingDialog.rateListener;
                    if (rateListener != null) {
                        rateListener.invoke();
                    }
                    Context application = NavigationHelper.INSTANCE.appContext();
                    application.getSharedPreferences("snap_edit", 0)
                          .edit()
                          .putBoolean("submitted_rating", true)
                          .apply();
                    Context context = ratingDialog.requireContext();
                    Object[] args = {"1.0.5"};
                    // The subject resource takes one format argument, the version string passed in
                    // args.
                    String subject = ratingDialog.getResources().getString(R.string.rating_email_subject, args);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");
                    CommonUtils.sendSupportEmail(context, subject);
                    ratingDialog.dismiss();
                } else {
                    // Duration 1 is Toast.LENGTH_LONG; there is no dismiss here, so the user can
                    // still pick a star.
                    Toast.makeText(ratingDialog.requireActivity(), R.string.popup_rating_toast_no_rating, 1).show();
                }
                break;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) target;
                int initialValue = HomeActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openImagePicker();
                Bundle bundle = new Bundle();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_ADD_PHOTO", bundle);
                break;
            }
            case 2: {
                ImagePickerActivity activity = (ImagePickerActivity) target;
                int requestCode = ImagePickerActivity.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Always hides the album list; PickerClickListener kind 1 toggles the same
                // visibility instead.
                activity.setAlbumVisible(false);
                break;
            }
            default: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every kind other than 0, 1 and 2 reaches this branch, so target must then be the
                // editor fragment.
                fragment.handleBackPressed();
                break;
            }
        }
    }
}
