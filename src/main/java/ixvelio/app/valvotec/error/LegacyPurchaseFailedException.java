/*
 * Carries a message as a Throwable; since it is not a RuntimeException, methods that throw it must
 * declare it.
 */
package ixvelio.app.valvotec.error;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LegacyPurchaseFailedException extends Throwable {
    public LegacyPurchaseFailedException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
