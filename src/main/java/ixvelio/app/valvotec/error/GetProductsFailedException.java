/*
 * Wraps a non-null message in a Throwable; the null check runs only after super(message) has
 * stored it.
 */
package ixvelio.app.valvotec.error;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class GetProductsFailedException extends Throwable {
    public GetProductsFailedException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
