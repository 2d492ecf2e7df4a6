package ixvelio.app.valvotec.screen.removebg.dialog;

import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.ads.tc2;

import functions.Function0;

import internal.ClassReference;
import internal.Lambda;
import internal.Reflection;

import app.removebg2.BackgroundRemover;

/**
 * Supplies the BackgroundRemover view model for the given owner when the lazy delegate is first
 * read, and reuses the owner's existing instance across recreation.
 */
public final class ViewModelLoader extends Lambda implements Function0 {
    public final u0_2 $this_viewModel;

    public ViewModelLoader(u0_2 $receiver) {
        super(0);
        this.$this_viewModel = $receiver;
    }

    @Override
    public final Object invoke() {
        ClassReference kotlinClass = Reflection.getOrCreateKotlinClass(BackgroundRemover.class);
        return tc2.a(this.$this_viewModel, null, kotlinClass, null);
    }
}
