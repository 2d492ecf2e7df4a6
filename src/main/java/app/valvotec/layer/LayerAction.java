package app.valvotec.layer;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo;

/**
 * A recorded change to one layer item.
 */
public abstract class LayerAction {

    /**
     * The action values the records carry.
     */
    public static final class ActionState {
        public static final int ADD_LAYER = 1;
        public static final int REMOVE_LAYER = 2;
        public static final int TRANSFORM = 3;
        public static final int CHANGE_BACKGROUND = 4;
    }

    public final LayerItem item;

    public LayerAction(LayerItem item) {
        this.item = item;
    }


    public static final class ItemAction extends LayerAction {

        // Each set bit of defaultsMask makes the matching argument take its default value.
        public ItemAction(BackgroundLayerItem item, int action, BackgroundLayerItem target, SnapTransformInfo startTransform, SnapTransformInfo endTransform, int defaultsMask) {
            super(item);
            // Bit 2 set selects the default action value 4.
            action = (defaultsMask & 2) != 0 ? 4 : action;
            Intrinsics.checkNotNullParameter(item, "item");
            // Checked after defaults are applied, so the value stored is always one that passed
            // this check.
            Intrinsics.checkNotNullParameter(action != 0 ? action : null, "action");
            target = (defaultsMask & 4) != 0 ? null : target;
            startTransform = (defaultsMask & 8) != 0 ? null : startTransform;
            endTransform = (defaultsMask & 16) != 0 ? null : endTransform;


            this.action = action;
            this.target = target;
            this.startTransform = startTransform;
            this.endTransform = endTransform;

        }



        public final int action;
        public final BackgroundLayerItem target;
        public final SnapTransformInfo startTransform;
        public final SnapTransformInfo endTransform;
    }

    public static final class TransformAction extends LayerAction {

        // Each set bit of defaultsMask makes the matching argument take its default value.
        public TransformAction(ImageLayerItem item, SnapTransformInfo state, int action, Integer index, SnapTransformInfo transform, int defaultsMask) {
            super(item);
            // Bit 4 set selects the default action value 3; state has no default and must be
            // non-null.
            action = (defaultsMask & 4) != 0 ? 3 : action;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(action != 0 ? action : null, "action");
            index = (defaultsMask & 8) != 0 ? null : index;
            transform = (defaultsMask & 16) != 0 ? null : transform;


            this.state = state;
            this.action = action;
            this.index = index;
            this.transform = transform;

        }



        public final SnapTransformInfo state;
        public final int action;
        public final Integer index;
        public final SnapTransformInfo transform;

        /** The four-argument form the layer editor builds: no target transform. */
        public TransformAction(ImageLayerItem item, SnapTransformInfo state, int action, Integer index) {
            this(item, state, action, index, null, 0);
        }

        /** The layer as the editor reads it. */
        public ImageLayerItem getLayer() {
            return (ImageLayerItem) item;
        }

        /** The layer's transform when the action was recorded. */
        public SnapTransformInfo getInfo() {
            return state;
        }

        /** The layer's list index when it was removed; null puts it back on top. */
        public Integer getCurrentIndex() {
            return index;
        }
    }
}
