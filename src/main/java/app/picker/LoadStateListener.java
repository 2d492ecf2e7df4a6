/*
 * Rebuilds the picker's Epoxy models whenever paging reports that refresh is not loading, so the
 * grid picks up the newly loaded pages.
 */
package app.picker;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import kotlin.Unit;

public final class LoadStateListener extends Lambda implements Function1 {
    public final ImagePickerActivity activity;

    public LoadStateListener(ImagePickerActivity imagePickerActivity) {
        super(1);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates it = (CombinedLoadStates) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Any load-state change rebuilds the models while refresh is NotLoading, append progress
        // included; Loading and Error refresh states are skipped.
        if (it.getRefresh() instanceof LoadState.NotLoading) {
            EpoxyController qVar = this.activity.imagePickerController;
            if (qVar != null) {
                qVar.requestModelBuild();
            } else {
                // If the controller property has not been assigned yet, this throws
                // UninitializedPropertyAccessException, so the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
