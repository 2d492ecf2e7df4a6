package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import colorpicker.ColorPickerFragment;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import util.ResultListenerAdapter;

/**
 * Routes the background list's clicks to the view model and logs an analytics event for each one.
 */
public final class BackgroundSelectionCallbacks implements BackgroundSelectionController.Callbacks {
    public final EditBackgroundFragment fragment;

    public BackgroundSelectionCallbacks(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorPickerClicked() {
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        EditBackgroundFragment fragment = this.fragment;
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        ColorHexSelectedAction colorHexSelectedAction = new ColorHexSelectedAction(fragment);
        // The result listener is registered before the dialog is shown and is tied to the view
        // lifecycle, so a result that arrives after the view is gone is not delivered.
        fragmentManager.setFragmentResultListener("color_picker", lifecycleOwner, new ResultListenerAdapter(colorHexSelectedAction, 4));
        new ColorPickerFragment().show(fragmentManager, null);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_COLOR_PICKER_LAUNCH", bundle);
    }

    @Override
    public final void onColorSelected(BackgroundType.ColorType colorType, String itemId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemId, "itemId");
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        fragment.getViewModel().selectBackground(colorType, itemId);
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("color_id", itemId));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_COLOR_SELECT", bundle);
    }

    @Override
    public final void onImagePickerClicked() {
        EditBackgroundFragment fragment = this.fragment;
        ActivityResultLauncher<Intent> imagePickerLauncher = fragment.imagePickerLauncher;
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, ImagePickerActivity.class);
        // These extras ask the picker to return its result to this launcher instead of handling
        // the image itself.
        intent.putExtra("FEATURE", "remove_background");
        intent.putExtra("SHOULD_SEND_RESULT", true);
        imagePickerLauncher.launch(intent);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle);
    }

    @Override
    public final void onPhotoSelected(BackgroundType.PhotoType photoType, String photoUrl) {
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        // photoUrl is used both as the selection id and as the logged image link.
        fragment.getViewModel().selectBackground(photoType, photoUrl);
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("image_link", photoUrl));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_IMAGE", bundle);
    }
}
