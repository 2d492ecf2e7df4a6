package app.di;

import android.content.Context;

import functions.p_2;

import ig.k_2;
import ig.l_2;

import li.f_2;

// Supplies the application context for the singleton definition.
public final class ContextProvider extends l_2 implements p_2 {
    public final Context context;

    public ContextProvider(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Object n(Object single, Object it) {
        // Receiver and parameter are only checked for presence; the definition always yields the
        // same context captured at construction.
        k_2.f((f_2) single, "$this$single");
        k_2.f((ii.a_2) it, "it");
        return this.context;
    }
}
