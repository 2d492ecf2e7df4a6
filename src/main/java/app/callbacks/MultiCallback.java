package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;
// LIBRARY(unserved) import emitters.CreateSource;
import kotlin.jvm.functions.Function1;
// LIBRARY(unserved) import holders.DelegateHolder;
import kotlinx.coroutines.flow.MutableStateFlow;
// LIBRARY(unserved) import reactive.MapFunction;
import ixvelio.app.valvotec.customview.IxveLioColorPickerItemViewModel;
import ixvelio.app.valvotec.customview.ColorPickItemView;
import ixvelio.app.valvotec.customview.IxveLioColorEpoxyController;
import ixvelio.app.valvotec.data.PhotoBackground;
// PENDING(premium) import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundType.PhotoType;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundViewModel;
// LIBRARY(unserved) import streams.StatusListener;
import kotlin.Pair;
// LIBRARY(unserved) import values.UnitValue;

/**
 * Each method casts target to the type that callback needs, so one instance only works for the
 * interface its target suits.
 */
public final class MultiCallback
        implements OnModelClickListener,
                Observer,
                ActivityResultCallback {

    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    /**
     * Handles the picked-photo result. Any OK result logs "succeeded", even when no URI arrives or
     * no photo tab is selected. Every other result code logs "failed".
     */
    @Override
    public final void onActivityResult(Object result) {
        EditBackgroundFragment f = (EditBackgroundFragment) target;
        ActivityResult value = (ActivityResult) result;
        int i = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        // -1 is Activity.RESULT_OK.
        if (value.getResultCode() == -1) {
            Intent intent = value.getData();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    EditBackgroundViewModel viewModel = f.getViewModel();
                    viewModel.getClass();
                    MutableStateFlow mutableStateFlow = viewModel.uiState;
                    // A null type list leaves the state as it is, but the upload is still logged
                    // as succeeded.
                    List types = ((EditBackgroundUiModel) mutableStateFlow.getValue()).backgroundTypes;
                    if (types != null) {
                        int selectedTab = ((EditBackgroundUiModel) mutableStateFlow.getValue()).selectedTabIndex;
                        Object selectedType = types.get(selectedTab);
                        // Only a photo tab takes the new background. Any other tab type leaves the
                        // state unchanged.
                        PhotoType photoType = selectedType instanceof PhotoType ? (PhotoType) selectedType : null;
                        if (photoType != null) {
                            List updatedBackgrounds = CollectionsKt.toMutableList((Collection) photoType.backgrounds);
                            String name = photoType.name;
                            // The URI string fills both of its fields, and the entry is flagged
                            // true.
                            updatedBackgrounds.add(new PhotoBackground(
                                    name,
                                    "",
                                    data.toString(),
                                    data.toString(),
                                    true));
                            // The LinkedHashSet drops entries equal to an earlier one and keeps
                            // first-seen order, so the new photo lands last unless it was already
                            // present.
                            PhotoType updatedPhotoType = new PhotoType(
                                    photoType.name,
                                    CollectionsKt.toList(new LinkedHashSet(updatedBackgrounds)),
                                    photoType.isLocalPhoto);
                            List backgroundTypes = CollectionsKt.toMutableList((Collection) types);
                            // Only the selected tab is replaced; the other tabs keep their
                            // positions.
                            backgroundTypes.set(selectedTab, updatedPhotoType);
                            Object value2;
                            // Retries until compareAndSet wins, so a concurrent change is not
                            // overwritten by a stale copy. Mask 1013 is 0b1111110101. Bits 1 and 3
                            // are clear, so only the type list and the selection pair are taken
                            // from the arguments and every other field keeps its current value.
                            do {
                                value2 = mutableStateFlow.getValue();
                            } while (!mutableStateFlow.compareAndSet(value2, ((EditBackgroundUiModel) value2).copy(
                                    ((EditBackgroundUiModel) value2).editBitmap,
                                    backgroundTypes,
                                    ((EditBackgroundUiModel) value2).selectedTabIndex,
                                    new Pair(updatedPhotoType, data.toString()),
                                    ((EditBackgroundUiModel) value2).opacity,
                                    ((EditBackgroundUiModel) value2).blur,
                                    ((EditBackgroundUiModel) value2).progressLoading,
                                    ((EditBackgroundUiModel) value2).saveImageResult,
                                    ((EditBackgroundUiModel) value2).shouldShowSaveImagePopup,
                                    ((EditBackgroundUiModel) value2).objectInfo,
                                    null)));
                            // Runs only after the new state has been committed.
                            viewModel.pushHistory();
                        }
                    }
                }
            }

            Bundle b = BundleKt.bundleOf(new Pair("upload_status", "succeeded"));
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_STATUS", b);
            return;
        }
        
        Bundle b = BundleKt.bundleOf(new Pair("upload_status", "failed"));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_STATUS", b);
    }

    /**
     * setException takes only Exception, so any other Throwable (an Error, say) is wrapped in a
     * RuntimeException first.
     */
    /* LIBRARY(unserved: merged library internals whose interfaces have no served library)
    @Override
    public final Object apply(Object input) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;
        Throwable e = (Throwable) input;
        if (e instanceof Exception) {
            completionSource.setException((Exception) e);
        } else {
            completionSource.setException(new RuntimeException(e));
        }
        return UnitValue.INSTANCE;
    }
    LIBRARY(unserved) */

    /**
     * This touches only the delegate and throws NullPointerException when it is null.
     */
    /* LIBRARY(unserved)
    @Override
    public final void onStatusChanged(CreateSource.SourceEmitter status) {
        DelegateHolder authManager = (DelegateHolder) target;
        authManager.delegate.getClass();
    }
    LIBRARY(unserved) */

    /**
     * Passes each observed value straight to the wrapped function.
     */
    @Override
    public final void onChanged(Object p0) {
        Function1 function = (Function1) target;
        /* PENDING(premium)
        int i = PremiumPlanActivity.NO_POSITION;
        PENDING(premium) */
        function.invoke(p0);
    }

    /**
     * The model and view must be ColorPickItemModel and ColorPickItemView, or the casts throw.
     */
    @Override
    public final void onClick(EpoxyModel model, Object view, View view2, int position) {
        IxveLioColorPickerItemViewModel colorModel = (IxveLioColorPickerItemViewModel) model;
        ColorPickItemView colorPickItemView = (ColorPickItemView) view;
        IxveLioColorEpoxyController controller = (IxveLioColorEpoxyController) target;
        IxveLioColorEpoxyController.onColorPickerClick(controller, colorModel, colorPickItemView, view2, position);
    }
}
