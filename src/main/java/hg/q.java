package hg;

/**
 * A function that takes three arguments.
 *
 * @param <P1> First argument type
 * @param <P2> Second argument type
 * @param <P3> Third argument type
 * @param <R> Return type
 */
public interface q<P1, P2, P3, R> extends kotlin.Function<R> {
    /**
     * Called with all three arguments in order; returns an R.
     */
    R d(P1 p1, P2 p2, P3 p3);
}
