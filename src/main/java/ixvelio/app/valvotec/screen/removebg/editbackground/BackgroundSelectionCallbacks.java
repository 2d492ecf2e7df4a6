/*
 * Turns background-picker actions into calls on the EditBackgroundFragment it holds. Color and
 * photo choices go straight to the fragment's view model through selectBackground. The two picker
 * buttons open a ColorPickerDialogFragment on the child fragment manager or launch
 * RemoveBackgroundImagePickerActivity through the fragment's imagePickerLauncher. Each callback
 * ends by passing a fixed event name and a Bundle to qa.a_2.a().a.b.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r0_2;

import colorpicker.ColorPickerDialogFragment;
import util.ResultListenerAdapter;

public final class BackgroundSelectionCallbacks implements BackgroundSelectionController.Callbacks {
    public final EditBackgroundFragment fragment;

    public BackgroundSelectionCallbacks(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorPickerClicked() {
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        EditBackgroundFragment fragment = this.fragment;
        FragmentManager fragmentManager = fragment.m();
        ig.k_2.e(fragmentManager, "childFragmentManager");
        r0_2 lifecycleOwner = fragment.w();
        ColorHexSelectedAction colorHexSelectedAction = new ColorHexSelectedAction(fragment);
        // The result listener is registered before l0 shows the dialog, so a color picked there is
        // handed to ColorHexSelectedAction; the registration is tied to the owner returned by
        // fragment.w().
        fragmentManager.W(lifecycleOwner, new ResultListenerAdapter(colorHexSelectedAction, 4));
        new ColorPickerDialogFragment().l0(fragmentManager, null);
        Bundle bundle = new Bundle();
        qa.a_2.a().a.b(null, "REMOVEBG_EDITBG_COLOR_PICKER_LAUNCH", bundle, false);
    }

    @Override
    public final void onColorSelected(BackgroundType.ColorType colorType, String itemId) {
        ig.k_2.f(itemId, "itemId");
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        fragment.getViewModel().selectBackground(colorType, itemId);
        // The bundle carries the chosen itemId under the key color_id.
        Bundle bundle = ne.w_2.a(new vf.f_2<>("color_id", itemId));
        qa.a_2.a().a.b(null, "REMOVEBG_EDITBG_COLOR_SELECT", bundle, false);
    }

    @Override
    public final void onImagePickerClicked() {
        EditBackgroundFragment fragment = this.fragment;
        androidx.fragment.app.q imagePickerLauncher = fragment.imagePickerLauncher;
        int defaultRequestCode = RemoveBackgroundImagePickerActivity.DEFAULT_REQUEST_CODE;
        Context context = fragment.X();
        // The intent carries FEATURE=remove_background and SHOULD_SEND_RESULT=true and is started
        // through the fragment's imagePickerLauncher field rather than by this class directly.
        Intent intent = new Intent(context, RemoveBackgroundImagePickerActivity.class);
        intent.putExtra("FEATURE", "remove_background");
        intent.putExtra("SHOULD_SEND_RESULT", true);
        imagePickerLauncher.b(intent);
        Bundle bundle = new Bundle();
        qa.a_2.a().a.b(null, "REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle, false);
    }

    @Override
    public final void onPhotoSelected(BackgroundType.PhotoType photoType, String photoUrl) {
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        fragment.getViewModel().selectBackground(photoType, photoUrl);
        // photoUrl serves twice: as the key handed to selectBackground and as the image_link value
        // in the event bundle.
        Bundle bundle = ne.w_2.a(new vf.f_2<>("image_link", photoUrl));
        qa.a_2.a().a.b(null, "REMOVEBG_EDITBG_IMAGE_CLICK_IMAGE", bundle, false);
    }
}
