package app.di2;

/**
 * Creates a new settings object on every lookup.
 */
public final class SettingsFactory extends ig.l_2 implements hg.p_2 {
    public static final SettingsFactory instance = new SettingsFactory();

    public SettingsFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object params) {
        li.f_2 $this$factory = (li.f_2) receiver;
        ii.a_2 it = (ii.a_2) params;
        ig.k_2.f($this$factory, "$this$factory");
        ig.k_2.f(it, "it");
        hi.a_2 appModule = AppModules.module;
        jh.b_2 settings = new jh.b_2(0);
        // Field b is set to 1 straight after construction with argument 0.
        settings.b = 1;
        return settings;
    }
}
