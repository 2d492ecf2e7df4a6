/*
 * Throwable subclass whose only state is the message given to its constructor, which must not be
 * null.
 */
package ixvelio.app.valvotec.error;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PurchaseFailedException extends Throwable {
    public PurchaseFailedException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
