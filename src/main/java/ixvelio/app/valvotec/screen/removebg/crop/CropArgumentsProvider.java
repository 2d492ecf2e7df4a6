package ixvelio.app.valvotec.screen.removebg.crop;

import android.os.Bundle;

import androidx.appcompat.widget.d_2;
import androidx.fragment.app.n_2;

import functions.ZeroArgFunction;
import runtime.Lambda;

/**
 * Returns the fragment's argument bundle and throws if the fragment has no arguments, which the
 * args lazy depends on.
 */
public final class CropArgumentsProvider extends Lambda implements ZeroArgFunction {

    public final n_2 fragment;

    public CropArgumentsProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = fragment.h_3;
        if (bundle == null) {
            throw new IllegalStateException(d_2.b("Fragment ",
                fragment, " has null arguments"));
        }
        return bundle;
    }
}
