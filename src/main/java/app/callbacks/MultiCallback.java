/*
 * Packs five unrelated callbacks around one untyped target, each casting it to the type its own
 * interface needs, so calling a method that does not match the target fails with
 * ClassCastException. The main path handles a picked image. On a successful activity result, its
 * URI is appended as a background to the selected photo tab, the UI state is swapped atomically
 * and history is pushed. An upload status event is logged either way. The other methods complete a
 * task with an error, forward an observed value, or route an epoxy click.
 */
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

import analytics.Analytics;
import bundles.BundleFactory;
import collections.CollectionUtilsKt;
import emitters.CreateSource;
import functions.OneArgFunction;
import holders.DelegateHolder;
import kotlinx.coroutines.flow.MutableStateFlow;
import reactive.MapFunction;
import ixvelio.app.valvotec.customview.ColorPickItemModel;
import ixvelio.app.valvotec.customview.ColorPickItemView;
import ixvelio.app.valvotec.customview.IxveLioColorEpoxyController;
import ixvelio.app.valvotec.data.PhotoBackground;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundType.PhotoType;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundViewModel;
import streams.StatusListener;
import app.error.Pair;
import values.UnitValue;

public final class MultiCallback
        implements MapFunction,
                StatusListener,
                OnModelClickListener,
                Observer,
                ActivityResultCallback {

    /**
     * Must be the fragment, a task completion source, a delegate holder, a one-argument function
     * or the color controller, matching the method used.
     */
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        EditBackgroundFragment f = (EditBackgroundFragment) target;
        ActivityResult value = (ActivityResult) result;
        int i = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        // -1 is Activity.RESULT_OK; any other code, cancel included, goes straight to the failed
        // status event.
        if (value.getResultCode() == -1) {
            Intent intent = value.getData();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    EditBackgroundViewModel viewModel = f.getViewModel();
                    viewModel.getClass();
                    MutableStateFlow mutableStateFlow = viewModel.uiState;
                    List types = ((EditBackgroundUiModel) mutableStateFlow.getValue()).backgroundTypes;
                    // Nothing changes when the tab list is not loaded or the selected tab is not a
                    // photo tab, yet the status below is still logged as succeeded.
                    if (types != null) {
                        int selectedTab = ((EditBackgroundUiModel) mutableStateFlow.getValue()).selectedTabIndex;
                        Object selectedType = types.get(selectedTab);
                        PhotoType photoType = selectedType instanceof PhotoType ? (PhotoType) selectedType : null;
                        if (photoType != null) {
                            ArrayList updatedBackgrounds = CollectionUtilsKt.toMutableList((Collection) photoType.backgrounds);
                            String name = photoType.name;
                            // The new entry goes at the end of a copy, with the URI string in both
                            // image fields, leaving the current list untouched.
                            updatedBackgrounds.add(new PhotoBackground(
                                    name,
                                    "",
                                    data.toString(),
                                    data.toString(),
                                    true));
                            // Passing the list through a LinkedHashSet drops entries equal to an
                            // earlier one and keeps first-seen order, so re-picking an equal image
                            // adds no duplicate.
                            PhotoType updatedPhotoType = new PhotoType(
                                    photoType.name,
                                    CollectionUtilsKt.toList(new LinkedHashSet(updatedBackgrounds)),
                                    photoType.localPhoto);
                            ArrayList backgroundTypes = CollectionUtilsKt.toMutableList((Collection) types);
                            // Only the selected tab is replaced in a copy of the list, so other
                            // tabs keep their types.
                            backgroundTypes.set(selectedTab, updatedPhotoType);
                            Object value2;
                            // Rebuilds the copy from the latest value and retries compareAndSet
                            // until no other update slipped in between, so concurrent state
                            // changes are not lost.
                            do {
                                value2 = mutableStateFlow.getValue();
                            } while (!mutableStateFlow.compareAndSet(value2, EditBackgroundUiModel.copy$default(
                                    (EditBackgroundUiModel) value2,
                                    null,
                                    backgroundTypes,
                                    0,
                                    new Pair(updatedPhotoType, data.toString()),
                                    0.0f,
                                    0.0f,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    1013)));
                            viewModel.pushHistory();
                        }
                    }
                }
            }

            Bundle b = BundleFactory.bundleOf(new Pair("upload_status", "succeeded"));
            Analytics.getInstance().logger.logEvent(null, "REMOVEBG_EDITBG_UPLOAD_STATUS", b, false);
            return;
        }
        
        // Both outcomes log the same event name, told apart only by upload_status.
        Bundle b = BundleFactory.bundleOf(new Pair("upload_status", "failed"));
        Analytics.getInstance().logger.logEvent(null, "REMOVEBG_EDITBG_UPLOAD_STATUS", b, false);
    }

    @Override
    public final Object apply(Object input) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;
        Throwable e = (Throwable) input;
        // setException takes an Exception, so other throwables such as Errors are wrapped in a
        // RuntimeException that keeps them as its cause.
        if (e instanceof Exception) {
            completionSource.setException((Exception) e);
        } else {
            completionSource.setException(new RuntimeException(e));
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final void onStatusChanged(CreateSource.SourceEmitter status) {
        DelegateHolder authManager = (DelegateHolder) target;
        // Only checks that the delegate is non-null, throwing NullPointerException if it is null;
        // the status itself is unused.
        authManager.delegate.getClass();
    }

    @Override
    public final void onChanged(Object p0) {
        OneArgFunction function = (OneArgFunction) target;
        int i = PremiumPlanActivity.NO_POSITION;
        // Passes each observed value on unchanged.
        function.invoke(p0);
    }

    @Override
    public final void onClick(EpoxyModel model, Object view, View view2, int position) {
        ColorPickItemModel colorModel = (ColorPickItemModel) model;
        ColorPickItemView colorPickItemView = (ColorPickItemView) view;
        IxveLioColorEpoxyController controller = (IxveLioColorEpoxyController) target;
        IxveLioColorEpoxyController.handlePickerClick(controller, colorModel, colorPickItemView, view2, position);
    }
}
