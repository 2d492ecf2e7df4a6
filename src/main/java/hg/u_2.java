package hg;

/**
 * A function that takes seven arguments.
 *
 * @param <P1> First argument type
 * @param <P2> Second argument type
 * @param <P3> Third argument type
 * @param <P4> Fourth argument type
 * @param <P5> Fifth argument type
 * @param <P6> Sixth argument type
 * @param <P7> Seventh argument type
 * @param <R> Return type
 */
public interface u_2<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {}
