package hg;

/**
 * A function that takes four arguments.
 *
 * @param <P1> First argument type
 * @param <P2> Second argument type
 * @param <P3> Third argument type
 * @param <P4> Fourth argument type
 * @param <R> Return type
 */
public interface r_2<P1, P2, P3, P4, R> extends kotlin.Function<R> {}
