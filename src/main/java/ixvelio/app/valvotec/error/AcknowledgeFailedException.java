/*
 * A Throwable subclass holding a message; @Keep stops shrinking tools from renaming or removing
 * the class.
 */
package ixvelio.app.valvotec.error;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AcknowledgeFailedException extends Throwable {
    public AcknowledgeFailedException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
