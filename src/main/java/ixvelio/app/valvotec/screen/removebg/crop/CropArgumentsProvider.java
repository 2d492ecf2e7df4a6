/*
 * Returns the arguments bundle of the fragment it wraps, as the source for the fragment's
 * navigation arguments.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public CropArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            // Arguments are required: a fragment created without a bundle fails here as soon as
            // its navigation args are first read.
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return bundle;
    }
}
