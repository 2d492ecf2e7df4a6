/*
 * Holds a b_2.a_2, an Exception and a mode. When invoked with a listener it forwards all three to
 * a_2.T for mode 0, or to a_2.x for any other mode.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class d_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final Exception e;

    /**
     * The mode is the last constructor argument even though it is the first field.
     */
    public d_2(b_2.a_2 source, Exception exception, int mode) {
        c = mode;
        d = source;
        e = exception;
    }

    @Override
    public final void invoke(Object listener) {
        int mode = this.c;
        b_2.a_2 source = this.d;
        Exception exception = this.e;
        switch (mode) {
            case 0:
                a_2.T(source, exception, (b_2) listener);
                return;
            default:
                a_2.x(source, exception, (b_2) listener);
                return;
        }
    }
}
