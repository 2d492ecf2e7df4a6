package hg;

/**
 * A function that takes two arguments.
 *
 * @param <P1> First argument type
 * @param <P2> Second argument type
 * @param <R> Return type
 */
public interface p_2<P1, P2, R> extends kotlin.Function<R> {
    /**
     * Called with both arguments in order; returns an R.
     */
    R n(P1 p1, P2 p2);
}
