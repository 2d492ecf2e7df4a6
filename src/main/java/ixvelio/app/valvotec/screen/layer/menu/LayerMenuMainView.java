/*
 * Hosts the main layer list. The constructor inflates the layout, checks its required children and
 * binds the lazily built LayerItemEpoxyController to the recycler. Inside an AppCompatActivity it
 * also registers an activity-result launcher for the insert button. insertLayer and addLayer push
 * an item into the controller and scroll to it. setDraggingListener and setSwipeLeftListener
 * attach Epoxy touch helpers whose callbacks update the controller or report the swiped item. Each
 * of these methods uses the binding built in the constructor.
 */
package ixvelio.app.valvotec.screen.layer.menu;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.z_2;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.airbnb.epoxy.EpoxyTouchHelper;
import androidx.activity.result.contract.ActivityResultContracts;

import action.InsertButtonClickAction;

import app.callbacks.ActivityResultHandler;

import databinding.LayerMenuMainViewBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.valvotec.layer.LayerItem;

import java.util.ArrayList;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.layer.menu.main.ItemViewModel;
import ixvelio.app.valvotec.screen.layer.menu.main.LayerItemEpoxyController;
import ixvelio.app.valvotec.screen.layer.menu.main.LayerMainMenuEpoxyRecyclerView;
import ixvelio.app.valvotec.screen.layer.menu.main.LayerSwipeLeftCallback;
import ixvelio.app.valvotec.screen.layer.menu.main.ModelMovedCallback;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayerMenuMainView extends ConstraintLayout {
    public final LayerMenuMainViewBinding binding;

    /**
     * Created on first access. The constructor forces that when it hands the controller to the
     * recycler, so later calls return the same instance.
     */
    public final Lazy layerItemController;

    public final Function1<Uri, Unit> getInsertCallback() {
        return (Function1<Uri, Unit>) this.insertCallback;
    }

    public final void setInsertCallback(Function1<? super Uri, Unit> oneArgFunction) {
        this.insertCallback = oneArgFunction;
    }

    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until the owner sets it, and read back through getInsertCallback.
     */
    public Function1<? super Uri, Unit> insertCallback;

    public final LayerItemEpoxyController getLayerItemController() {
        return (LayerItemEpoxyController) this.layerItemController.getValue();
    }

    public LayerMenuMainView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.layerItemController = LazyKt.lazy(LayerItemControllerFactory.INSTANCE);
        LayoutInflater.from(context).inflate(R.layout.layer_menu_main, this);
        // i always holds the id being looked up, so the exception names the first missing view; if
        // rcv_layer is absent, i is R.id.rcv_layer when the throw runs.
        int i = R.id.btn_insert;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.btn_insert);
        if (textView != null) {
            i = R.id.rcv_layer;
            LayerMainMenuEpoxyRecyclerView layerMainMenuEpoxyRecyclerView = (LayerMainMenuEpoxyRecyclerView) ViewBindings.findChildViewById(this, R.id.rcv_layer);
            if (layerMainMenuEpoxyRecyclerView != null) {
                // The title is only checked for presence; the binding keeps the insert button and
                // the recycler.
                if (((TextView) ViewBindings.findChildViewById(this, R.id.title)) != null) {
                    this.binding = new LayerMenuMainViewBinding(this, textView, layerMainMenuEpoxyRecyclerView);
                    layerMainMenuEpoxyRecyclerView.setController(getLayerItemController());
                    Context context2 = getContext();
                    // Only a context that is itself an AppCompatActivity gets the launcher and the
                    // z_2.f call on the insert button; any other context, including a wrapper
                    // around an activity, skips both.
                    ComponentActivity activity = context2 instanceof AppCompatActivity ? (AppCompatActivity) context2 : null;
                    if (activity != null) {
                        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                        // AndroidX requires registerForActivityResult to run before the activity
                        // is STARTED. This view must therefore be built early, for example when
                        // the activity inflates its layout in onCreate.
                        ActivityResultLauncher launcher = activity.registerForActivityResult(contract, new ActivityResultHandler(this, 5));
                        z_2.f(textView, new InsertButtonClickAction(launcher, this));
                        return;
                    }
                    return;
                }
                i = R.id.title;
            }
        }
        // binding is final and assigned only on the successful path, which returns; every failed
        // lookup ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final void insertLayer(LayerItem layer, int i) {
        Intrinsics.checkNotNullParameter(layer, "layer");
        // The scroll uses the same index the controller inserted at, which keeps the new row
        // visible.
        getLayerItemController().addLayer(layer, i);
        this.binding.rcvLayer.scrollToPosition(i);
    }

    /** insertLayer under the name the layer activity calls. */
    public final void addLayer(LayerItem layer, int i) {
        insertLayer(layer, i);
    }

    public final void setDraggingListener(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        LayerMainMenuEpoxyRecyclerView recyclerView = this.binding.rcvLayer;
        LayerItemEpoxyController controller = getLayerItemController();
        LayerMenuDraggingCallback draggingCallback = new LayerMenuDraggingCallback(callback);
        ArrayList targetModels = new ArrayList<>(1);
        targetModels.add(ItemViewModel.class);
        // 196611: up/down drag movement flags
        ModelMovedCallback movedCallback = new ModelMovedCallback(controller, draggingCallback);
        // Only ItemViewModel rows drag, and only vertically; ModelMovedCallback updates the
        // controller before it runs the caller's callback.
        EpoxyTouchHelper.initDragging(controller).withRecyclerView(recyclerView).forVerticalList().withTarget(ItemViewModel.class).andCallbacks(movedCallback);
    }

    public final void setSwipeLeftListener(Function1<? super LayerItem, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        LayerMainMenuEpoxyRecyclerView recyclerView = this.binding.rcvLayer;
        LayerMenuSwipeLeftListener swipeListener = new LayerMenuSwipeLeftListener(callback);
        ArrayList targetModels = new ArrayList<>(1);
        targetModels.add(ItemViewModel.class);
        // 3084: left/right swipe movement flags
        EpoxyTouchHelper.initSwiping(recyclerView).leftAndRight().withTarget(ItemViewModel.class).andCallbacks(new LayerSwipeLeftCallback(swipeListener));
    }
}
