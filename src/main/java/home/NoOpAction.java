package home;

public final class NoOpAction extends ig.l_2 implements hg.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Does nothing; returns the unit value so callers can use it as an empty callback.
        return vf.l_2.a;
    }
}
