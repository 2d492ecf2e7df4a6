/*
 * Wraps a SavedPopupDialog as a one-argument Kotlin function. invoke checks that the clicked view
 * is non-null, runs the dialog's onBannerClick callback when one is set, and returns Unit.
 */
package app.clicklisteners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerClickHandler extends Lambda implements Function1 {
    public final SavedPopupDialog dialog;

    public BannerClickHandler(SavedPopupDialog savedPopupDialog) {
        // The 1 passed to Lambda is the arity, matching Function1's single argument.
        super(1);
        this.dialog = savedPopupDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Function0<Unit> callback = this.dialog.onBannerClick;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
