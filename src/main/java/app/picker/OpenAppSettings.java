/*
 * Opens the system details page for this app, where the user can grant permissions by hand;
 * PermissionHandler attaches it as the dismiss callback of the permission dialog.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import kotlin.Unit;

public final class OpenAppSettings extends Lambda implements Function0 {
    public final ImagePickerActivity activity;

    public OpenAppSettings(ImagePickerActivity imagePickerActivity) {
        super(0);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        ImagePickerActivity imagePickerActivity = this.activity;
        // The package-scheme uri with this app's package name picks which app's details page the
        // settings screen shows.
        Uri fromParts = Uri.fromParts("package", imagePickerActivity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\"package\", packageName, null)");
        intent.setData(fromParts);
        // Started from the activity context, so it opens on top of the current task.
        imagePickerActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
