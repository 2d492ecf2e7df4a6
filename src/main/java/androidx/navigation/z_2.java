/*
 * Singleton grouping view helpers, three interface implementations and constant tables. The view
 * helpers capture a view's rotation, scale, translation and size as a SnapTransformInfo and later
 * reapply it. They also test whether a rotation is near vertical, set a click listener, and launch
 * a delayed job on the lifecycle found up the view tree. As BufferProvider, ObjectFactory and
 * ValueSupplier it builds size-clamped buffers and TreeSets, and reads a measurement value. All
 * state is static.
 */
package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.measurement.kb_2;
import com.google.android.gms.internal.measurement.lb_2;

import java.util.List;
import java.util.TreeSet;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import construct.ObjectFactory;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo;

import measurement.MeasurementFlags;
import measurement.ValueSupplier;

import buffer.BoundedBuffer;
import app.clicklisteners.UndoClickListener;
import delayed.DelayedLaunch;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pool.ByteChunkPool;
import provider.BufferProvider;

public final class z_2 implements BufferProvider, ObjectFactory, ValueSupplier{
    /**
     * Each array lists attributes in the order their values are read back by index from obtained
     * styled attributes.
     */
    public static final int[] deepLinkAttrs = new int[]{android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage};
    public static final int[] navGraphAttrs = new int[]{R.attr.navGraph};
    public static final int[] graphAttrs = new int[]{R.attr.graph};
	public static final int[] orientationAttrs = new int[]{android.R.attr.orientation};

    /**
     * Finds the nearest lifecycle owner, first from the layout's own tag and then up its View
     * ancestors. It launches a DelayedLaunch built with 300 and the function on that lifecycle's
     * coroutine scope, using the main dispatcher. If no owner is found, nothing is launched.
     */
    public static void b(ConstraintLayout layout, Function0 zeroArgFunc) {
		kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
		MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
		LifecycleOwner lifecycleOwner = (LifecycleOwner) layout.getTag(R.id.view_tree_lifecycle_owner);
		if (lifecycleOwner == null) {
            // Walk up the view tree until a lifecycle owner is found
            ViewParent parent = layout.getParent();
			while (lifecycleOwner == null && (parent instanceof View)) {
				// The ancestor's parent is read before its tag, so each pass moves up one level.
				// The loop stops at the first tagged ancestor or at a non-View parent.
				ViewParent nextParent = ((View)parent).getParent();
				lifecycleOwner = (LifecycleOwner) ((View)parent).getTag(R.id.view_tree_lifecycle_owner);
				parent = nextParent;
			}
		}

        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycleOwner.lifecycle");
            BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle), dispatcher, CoroutineStart.DEFAULT, new DelayedLaunch(300L, zeroArgFunc, null));
        }
    }

    /**
     * Width and height come from the last layout, so both are 0 for a view that has not been laid
     * out yet.
     */
    public static final SnapTransformInfo d(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return new SnapTransformInfo(
                view.getRotation(),
                view.getScaleX(),
                view.getScaleY(),
                view.getTranslationX(),
                view.getTranslationY(),
                view.getWidth(),
                view.getHeight()
        );
    }

    /**
     * Returns true when the absolute rotation lies in [45, 135] or [225, 315]. For example, -90
     * gives 90 and returns true, while 200 returns false. Angles are not wrapped, so 450 returns
     * false.
     */
    public static final boolean e(View view) {
        float v = Math.abs(view.getRotation());
        boolean isDiagonalVertical = 45.0f <= v && v <= 135.0f;
        float v1 = Math.abs(view.getRotation());
        boolean isDiagonalHorizontal = 225.0f <= v1 && v1 <= 315.0f;
        return isDiagonalHorizontal || isDiagonalVertical;
    }

    public static final void f(View view, Function1 oneArgFunc) {
 		// The listener is built from the function and the fixed argument 1.
 		view.setOnClickListener(new UndoClickListener(oneArgFunc, 1));
    }

    /**
     * Only rotation, translation and scale are applied. The width and height stored in the info
     * are not written back to the view.
     */
    public static final void applyTransform(View view, SnapTransformInfo info) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(info, "info");

        view.setRotation(info.getRotation());
        view.setTranslationX(info.getTranslateX());
        view.setTranslationY(info.getTranslateY());
        view.setScaleX(info.getScaleX());
        view.setScaleY(info.getScaleY());
    }

    /** applyTransform under the name its callers use. */
    public static final void g(View view, SnapTransformInfo info) {
        applyTransform(view, info);
    }

    @Override
    public BoundedBuffer createBuffer(int i2) {
		// The requested size is clamped to [4096, 1048576]. For example, 100 becomes 4096, 50000
		// stays 50000, and 2000000 becomes 1048576.
		return new BoundedBuffer(new ByteChunkPool(), Math.min(1048576, Math.max(4096, i2)));
    }

    @Override
    public Object createSet() {
        // The set uses natural ordering, so added elements must be mutually Comparable.
        return new TreeSet();
    }

    @Override
    public Object getMeasurementValue() {
		List list = MeasurementFlags.flags;
		kb_2 holder = kb_2.d;
		return ((lb_2) holder.c.zza()).zzb();
    }	

    /**
     * Shared instance that serves as the interface implementation. The class keeps no per-instance
     * state.
     */
    public static final z_2 INSTANCE = new z_2();

    /**
     * Marker object labelled CLOSED, meaningful only when compared by reference.
     */
    public static final kotlinx.coroutines.internal.Symbol closedMarker = new kotlinx.coroutines.internal.Symbol("CLOSED");

    /**
     * Each name pairs by index with the entry at the same position in reservedParamAliases. For
     * example, first_open_time pairs with _fot.
     */
    public static final String[] reservedUserProperties = new String[]{
            "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer",
            "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement",
            "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id",
            "last_gclid", "session_number", "session_id"
    };
    /**
     * Both arrays hold 15 entries. _sno and _sid each appear twice, at the positions of
     * ga_session_number and session_number and of ga_session_id and session_id. A search by alias
     * therefore finds the ga_ name first.
     */
    public static final String[] reservedParamAliases = new String[]{
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid",
            "_lgclid", "_sno", "_sid"
    };

}
