/*
 * Message-only Throwable marked @Keep; it extends Throwable directly, so it is neither an
 * Exception nor an Error.
 */
package ixvelio.app.valvotec.error;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class GoogleBillingException extends Throwable {
    public GoogleBillingException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
