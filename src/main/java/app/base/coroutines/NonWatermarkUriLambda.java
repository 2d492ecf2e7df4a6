/*
 * A one-argument callback that takes a tool name, requires it to be non-null, and reads the
 * non-watermark uri from the stored save result before returning Unit.
 */
package app.base.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.data.SaveImageResult;

public final class NonWatermarkUriLambda extends Lambda implements Function1 {
    public final SaveImageResult result;

    public NonWatermarkUriLambda(SaveImageResult result) {
        super(1);
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        String tool = (String) obj;
        // A null tool throws NullPointerException here, even when result is null.
        Intrinsics.checkNotNullParameter(tool, "tool");
        SaveImageResult result = this.result;
        // When there is no save result, the read is skipped and the call still returns Unit.
        if (result != null) {
            result.getNonWatermarkUri();
        }
        return Unit.INSTANCE;
    }
}
