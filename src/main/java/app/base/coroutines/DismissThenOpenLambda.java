/*
 * A dialog callback that dismisses the dialog it receives and then passes the event held by the
 * stored ProcessResult.ShowDialogEvent to the host's handleEvent.
 */
package app.base.coroutines;

import android.app.Dialog;

import events.EditorEvent;
import events.ProcessResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissThenOpenLambda extends Lambda implements Function1 {
    public final BaseActivity host;
    public final ProcessResult state;

    public DismissThenOpenLambda(BaseActivity host, ProcessResult state) {
        super(1);
        this.host = host;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog it = (Dialog) obj;
        if (it != null) {
            it.dismiss();
        }
        // The cast requires state to be a ShowDialogEvent, and any other ProcessResult throws
        // ClassCastException; because dismissal runs first, the dialog is already closed when that
        // happens.
        EditorEvent event = ((ProcessResult.ShowDialogEvent) this.state).event;
        this.host.handleEvent(event);
        return Unit.INSTANCE;
    }
}
