package ixvelio.app.valvotec.screen.layer.menu;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.z_2;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.airbnb.epoxy.a0_2;
import com.airbnb.epoxy.c0;

import action.InsertButtonClickAction;

import callback.ActivityResultHandler;

import databinding.LayerMenuMainViewBinding;

import f.d_2;

import functions.l_2;

import ig.k_2;

import app.valvotec.layer.LayerItem;

import java.util.ArrayList;

import m0.n_2;

import ne.w_2;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.layer.menu.main.ItemViewModel;
import ixvelio.app.valvotec.screen.layer.menu.main.LayerItemEpoxyController;
import ixvelio.app.valvotec.screen.layer.menu.main.LayerMainMenuEpoxyRecyclerView;
import ixvelio.app.valvotec.screen.layer.menu.main.LayerSwipeLeftCallback;
import ixvelio.app.valvotec.screen.layer.menu.main.ModelMovedCallback;

import app.error.i_2;

/**
 * Layer panel. It shows the layer list and an insert button that opens a picker, and callers can
 * attach drag and swipe handlers to it.
 */
public final class LayerMenuMainView extends ConstraintLayout {
    public final LayerMenuMainViewBinding binding;

    public final i_2 layerItemController;

    public final l_2<Uri, vf.l_2> getInsertCallback() {
        return (l_2<Uri, vf.l_2>) this.insertCallback;
    }

    public final void setInsertCallback(l_2<? super Uri, vf.l_2> oneArgFunction) {
        this.insertCallback = oneArgFunction;
    }

    public static final int DEFAULT_FLAG = 0;
    public l_2<? super Uri, vf.l_2> insertCallback;

    public final LayerItemEpoxyController getLayerItemController() {
        return (LayerItemEpoxyController) this.layerItemController.getValue();
    }

    public LayerMenuMainView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        k_2.f(context, "context");
        // The controller comes from the factory, and getLayerItemController always reads it back
        // from this field.
        this.layerItemController = n_2.c(LayerItemControllerFactory.INSTANCE);
        LayoutInflater.from(context).inflate(R.layout.layer_menu_main, this);
        // i always holds the ID of the child looked up last, so the exception at the end names the
        // first child missing from the layout.
        int i = R.id.btn_insert;
        TextView textView = (TextView) w_2.f(R.id.btn_insert, this);
        if (textView != null) {
            i = R.id.rcv_layer;
            LayerMainMenuEpoxyRecyclerView layerMainMenuEpoxyRecyclerView = (LayerMainMenuEpoxyRecyclerView) w_2.f(R.id.rcv_layer, this);
            if (layerMainMenuEpoxyRecyclerView != null) {
                // The title is looked up only so that a missing one fails here. The binding does
                // not keep it.
                if (((TextView) w_2.f(R.id.title, this)) != null) {
                    this.binding = new LayerMenuMainViewBinding(this, textView, layerMainMenuEpoxyRecyclerView);
                    // The list shows what this controller builds, and insertLayer and both
                    // listener setters use this same controller.
                    layerMainMenuEpoxyRecyclerView.setController(getLayerItemController());
                    Context context2 = getContext();
                    // Only a d_2 activity can register the result launcher. In any other context
                    // the constructor returns with no click action on the insert button.
                    ComponentActivity activity = context2 instanceof d_2 ? (d_2) context2 : null;
                    if (activity != null) {
                        d.d_2 contract = new d.d_2();
                        // Registration runs while the view is being built, and the handler gets a
                        // reference to this view.
                        c_2 launcher = activity.t(new ActivityResultHandler(this, 5), contract);
                        z_2.f(textView, new InsertButtonClickAction((androidx.activity.result.d_2) launcher, this));
                        return;
                    }
                    return;
                }
                i = R.id.title;
            }
        }
        // Reached only when a required child is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    /**
     * The same index goes to the controller insert and then to the list, so it must be a valid
     * position once the layer is added.
     */
    public final void insertLayer(LayerItem layer, int i) {
        k_2.f(layer, "layer");
        getLayerItemController().addLayer(layer, i);
        this.binding.rcvLayer.g0(i);
    }

    /**
     * Each call attaches one more ItemTouchHelper. Only ItemViewModel rows can be dragged, so the
     * background row stays in place.
     */
    public final void setDraggingListener(hg.a_2<vf.l_2> callback) {
        k_2.f(callback, "callback");
        LayerMainMenuEpoxyRecyclerView recyclerView = this.binding.rcvLayer;
        LayerItemEpoxyController controller = getLayerItemController();
        LayerMenuDraggingCallback draggingCallback = new LayerMenuDraggingCallback(callback);
        ArrayList targetModels = new ArrayList<>(1);
        targetModels.add(ItemViewModel.class);
        // 196611: up/down drag movement flags
        com.airbnb.epoxy.b0_2 dragConfig = new com.airbnb.epoxy.b0_2<>(controller, recyclerView, 196611, targetModels);
        ModelMovedCallback movedCallback = new ModelMovedCallback(controller, draggingCallback);
        new ItemTouchHelper(new a0_2(dragConfig, controller, ItemViewModel.class, movedCallback)).attachToRecyclerView(recyclerView);
    }

    /**
     * Each call attaches one more ItemTouchHelper. Only ItemViewModel rows react to a swipe, and
     * the callback gets the swiped row's layer.
     */
    public final void setSwipeLeftListener(l_2<? super LayerItem, vf.l_2> callback) {
        k_2.f(callback, "callback");
        LayerMainMenuEpoxyRecyclerView recyclerView = this.binding.rcvLayer;
        LayerMenuSwipeLeftListener swipeListener = new LayerMenuSwipeLeftListener(callback);
        ArrayList targetModels = new ArrayList<>(1);
        targetModels.add(ItemViewModel.class);
        // 3084: left/right swipe movement flags
        com.airbnb.epoxy.d0_2 swipeConfig = new com.airbnb.epoxy.d0_2<>(recyclerView, 3084, targetModels);
        new ItemTouchHelper(new c0(swipeConfig, ItemViewModel.class, new LayerSwipeLeftCallback(swipeListener))).attachToRecyclerView(recyclerView);
    }
}
