/*
 * Receives the outcome of an install referrer connection and stores the referrer string under
 * REFERRER in the private snap_edit preferences. On a successful setup it reads the referrer from
 * the application's client, storing an empty string when that is null or the read throws a
 * RemoteException. On the unavailable and unsupported codes, and on disconnect, it stores an empty
 * string. Each handler that finishes normally then ends the client's connection.
 */
package app.referrer;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.IxveLioApplication;

public final class ReferrerStateListener implements InstallReferrerStateListener {

    public final IxveLioApplication application;

    public ReferrerStateListener(IxveLioApplication application) {
        this.application = application;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int code) {
        // Codes follow InstallReferrerClient.InstallReferrerResponse: 0 is OK, 1 service
        // unavailable, 2 feature not supported; any other code writes nothing and leaves an
        // earlier REFERRER value in place.
        if (code != 0) {
            if (code != 1) {
                if (code == 2) {
                    IxveLioApplication
                            .Companion
                            .getInstance()
                            .getSharedPreferences("snap_edit", 0)
                            .edit()
                            .putString("REFERRER", "")
                            .apply();
                }
            } else {
                IxveLioApplication
                        .Companion
                        .getInstance()
                        .getSharedPreferences("snap_edit", 0)
                        .edit()
                        .putString("REFERRER", "")
                        .apply();
            }
        } else {
            try {
                InstallReferrerClient referrerClient = application.referrerClient;
                // This check sits inside the try, but only RemoteException is caught, so an
                // unassigned client escapes to the caller.
                if (referrerClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                // set default to ""
                String string = referrerClient.getInstallReferrer().getInstallReferrer();
                if (string == null) {
                    string = "";
                }
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", string).apply();
            } catch (RemoteException exception) {
                // set default to "" on error
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
            }
        }

        // Reached after every setup code, so the connection is closed whether or not a referrer
        // was saved.
        InstallReferrerClient referrerClient = application.referrerClient;
        if (referrerClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
        referrerClient.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
        InstallReferrerClient referrerClient = application.referrerClient;
        if (referrerClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }

        referrerClient.endConnection();
    }

}
