package hg;

/**
 * A function that takes one argument.
 *
 * @param <P1> First argument type
 * @param <R> Return type
 */
public interface l_2<P1, R> extends kotlin.Function<R> {
    /**
     * Called with the single argument; the result type is fixed by R.
     */
    R invoke(P1 p1);
}
