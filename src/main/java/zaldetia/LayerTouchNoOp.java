package zaldetia;

import ig.l_2;

/**
 * One shared callback whose invoke only returns vf.l_2.a.
 */
public final class LayerTouchNoOp extends l_2 implements hg.a_2 {

    public static final LayerTouchNoOp INSTANCE = new LayerTouchNoOp();

    public LayerTouchNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return vf.l_2.a;
    }

}
