package ixvelio.app.valvotec.error;

import androidx.annotation.Keep;

import ig.Intrinsics;

/**
 * Reported when a legacy purchase flow fails; the message must not be null.
 */
@Keep
public final class LegacyPurchaseFailedException extends Throwable {
    public LegacyPurchaseFailedException(String message) {
        super(message);
        Intrinsics.f(message, "message");
    }
}
