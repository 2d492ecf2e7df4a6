/*
 * Opens the system app-details settings page for this app's own package, where the user can manage
 * its settings.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.net.Uri;


import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public OpenAppSettingsAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        HomeActivity homeActivity = this.activity;
        // A package-scheme URI with this app's package name and no fragment selects this app's own
        // details page rather than another app's.
        Uri uriFromParts = Uri.fromParts("package", homeActivity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uriFromParts, "fromParts(\"package\", packageName, null)");
        intent.setData(uriFromParts);
        homeActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
