/*
 * Holds a b_2.a_2, an e_2 and a mode. Invoke passes them with the listener to a_2.G when the mode
 * is 0, and to a_2.R for any other mode.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

public final class h0_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final e_2 e;

    public h0_2(b_2.a_2 source, int mode, e_2 argument) {
        c = mode;
        d = source;
        e = argument;
    }

    @Override
    public final void invoke(Object listener) {
        int mode = this.c;
        b_2.a_2 source = this.d;
        e_2 argument = e;
        switch (mode) {
            case 0:
                a_2.G(source, argument, (b_2) listener);
                return;
            default:
                a_2.R(source, argument, (b_2) listener);
                return;
        }
    }
}
