package app.outcome;

import result.Failure;

/**
 * Pairs a failure with a value; the value is cast unchecked to T when the outcome is built.
 */
public final class Outcome<T> {
    public final Failure failure;
    public final T value;

    public Outcome(Failure failure, Object value) {
        this.failure = failure;
        this.value = (T) value;
    }

    public final boolean isFailed() {
        return this.failure.isFailed();
    }

    @Override
    public final String toString() {
        return this.failure.toString();
    }
}
