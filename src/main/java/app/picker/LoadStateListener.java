package app.picker;

import com.airbnb.epoxy.q;

import functions.OneArgFunction;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import loading.LoadStates;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import app.error.Unit;

public final class LoadStateListener extends Lambda implements OneArgFunction {
    public final ImagePickerActivity activity;

    public LoadStateListener(ImagePickerActivity imagePickerActivity) {
        super(1);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadStates it = (LoadStates) obj;
        Intrinsics.f(it, "it");
        // Models are rebuilt only once loading completes, not on every intermediate state.
        if (it.state.complete) {
            q qVar = this.activity.imagePickerController;
            if (qVar != null) {
                qVar.requestModelBuild();
            } else {
                // Throws if the controller was never set up, so this listener must not fire before
                // that happens.
                Intrinsics.l("imagePickerController");
                throw null;
            }
        }
        return Unit.a;
    }
}
