package hg;

/**
 * A function that takes twelve arguments.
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
 * @param <P11> Eleventh argument type
 * @param <P12> Twelfth argument type
 * @param <R> Return type
 */
public interface d_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends kotlin.Function<R> {}
