/*
 * Consumes a throwable and drops it; kind only selects whether its message is read first, and
 * neither branch reports or rethrows anything.
 */
package app.callbacks;

import reactive.ValueConsumer;

public final class ErrorConsumer
        implements ValueConsumer {

    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object param) {
        // A non-Throwable argument fails the cast with ClassCastException in both branches.
        switch (kind) {
            case 0:
                Throwable error = (Throwable) param;
                return;
            default:
                Throwable throwable = (Throwable) param;
                throwable.getMessage();
                return;
        }
    }
}
