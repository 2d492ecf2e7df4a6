/*
 * Final Throwable with a single message constructor; @Keep preserves its name so it survives code
 * shrinking.
 */
package ixvelio.app.valvotec.error;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class QueryPurchasedFailedException extends Throwable {
    public QueryPurchasedFailedException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
