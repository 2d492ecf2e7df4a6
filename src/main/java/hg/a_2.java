package hg;

/**
 * A function that takes zero arguments.
 *
 * @param <R> Return type
 */
public interface a_2<R> extends kotlin.Function<R> {
    /**
     * Called with no arguments; the result type is fixed by R.
     */
    R invoke();
}
