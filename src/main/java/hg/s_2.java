package hg;

/**
 * A function that takes five arguments.
 *
 * @param <P1> First argument type
 * @param <P2> Second argument type
 * @param <P3> Third argument type
 * @param <P4> Fourth argument type
 * @param <P5> Fifth argument type
 * @param <R> Return type
 */
public interface s_2<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {}
