package hg;

/**
 * A function that takes ten arguments.
 *
 * @param <P1> First argument type
 * @param <P2> Second argument type
 * @param <P3> Third argument type
 * @param <P4> Fourth argument type
 * @param <P5> Fifth argument type
 * @param <P6> Sixth argument type
 * @param <P7> Seventh argument type
 * @param <P8> Eighth argument type
 * @param <P9> Ninth argument type
 * @param <P10> Tenth argument type
 * @param <R> Return type
 */
public interface b_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends kotlin.Function<R> {}
