package home;

import android.content.Intent;
import android.net.Uri;

import ig.k_2;

import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class OpenAppSettingsAction extends ig.l_2 implements hg.a_2 {
    public final HomeActivity activity;

    public OpenAppSettingsAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        // Opens this app's system details page so the user can change permissions.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        HomeActivity homeActivity = this.activity;
        // The URI must use the "package" scheme with this app's package name for the settings page
        // to match.
        Uri uriFromParts = Uri.fromParts("package", homeActivity.getPackageName(), null);
        k_2.e(uriFromParts, "fromParts(\"package\", packageName, null)");
        intent.setData(uriFromParts);
        homeActivity.startActivity(intent);
        return vf.l_2.a;
    }
}
