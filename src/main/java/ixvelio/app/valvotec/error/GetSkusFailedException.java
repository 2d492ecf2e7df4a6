/*
 * Throwable with a required message: passing null fails the Kotlin null check with
 * NullPointerException during construction.
 */
package ixvelio.app.valvotec.error;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class GetSkusFailedException extends Throwable {
    public GetSkusFailedException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
