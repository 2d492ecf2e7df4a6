/*
 * Pairs an OkHttp response with a value cast unchecked to T; isFailed and toString both read the
 * response, so it must not be null.
 */
package app.outcome;

import okhttp3.Response;

public final class Outcome<T> {
    public final Response failure;
    public final T value;

    public Outcome(Response failure, Object value) {
        this.failure = failure;
        this.value = (T) value;
    }

    public final boolean isFailed() {
        return !this.failure.isSuccessful();
    }

    @Override
    public final String toString() {
        return this.failure.toString();
    }
}
