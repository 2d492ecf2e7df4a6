/*
 * Inflates a layered image layout, checks that each required child exists, and sends touches on
 * the boundary frame to a gesture listener built with scale, rotate and translate callbacks for
 * this view. getTransformInfo reads the image's current rotation, scale and translation, and
 * setTransformInfo pushes a stored transform back onto the image and the frame. A host registered
 * through setListener receives onTouchComplete from that gesture listener.
 */
package ixvelio.app.valvotec.customview.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.z_2;

import databinding.SnapLayerImageViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

import ui.ClickAction;
import ui.RotateGestureCallback;
import ui.ScaleGestureCallback;
import ui.TouchGestureListener;
import ui.TranslateGestureCallback;

import androidx.viewbinding.ViewBindings;

public final class SnapLayerImageView extends ConstraintLayout {
    public static final int DEFAULT_MODE = 0;

    public final SnapLayerImageViewBinding binding;
    public final FrameLayout imageContainer;
    public TransformListener listener;

    public SnapLayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Passing this as the root attaches the inflated children directly under this view, where
        // the lookups below search.
        LayoutInflater.from(context).inflate(R.layout.snap_layer_image_view, this);
        // missingId always names the lookup in progress, so if any child is absent the exception
        // at the end reports the first one that failed.
        int missingId = R.id.boundaryContainer;
        FrameLayout boundaryContainer = (FrameLayout) ViewBindings.findChildViewById(this, R.id.boundaryContainer);
        if (boundaryContainer != null) {
            missingId = R.id.ic_resize;
            ImageView iconResize = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_resize);
            if (iconResize != null) {
                missingId = R.id.ic_rotate;
                ImageView iconRotate = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_rotate);
                if (iconRotate != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(this, R.id.image);
                    if (image != null) {
                        missingId = R.id.imageContainer;
                        FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(this, R.id.imageContainer);
                        if (imageContainer != null) {
                            missingId = R.id.view_bounding;
                            // The bounding view only has to exist; it is not passed into the
                            // binding.
                            if ((SnapBoundaryView) ViewBindings.findChildViewById(this, R.id.view_bounding) != null) {
                                this.binding = new SnapLayerImageViewBinding(this, boundaryContainer, iconResize, iconRotate, image, imageContainer);
                                // imageContainer is given the boundaryContainer frame, so
                                // setTransformInfo moves that frame along with the image.
                                this.imageContainer = boundaryContainer;

                                Context currentContext = this.getContext();
                                Intrinsics.checkNotNullExpressionValue(currentContext, "context");
                                // The listener gets the context, three callbacks built with this
                                // view, the rotate and resize icons, a null slot, and a completion
                                // function that calls onTouchComplete only when a listener is set
                                // and returns Unit as the Kotlin function type requires.
                                boundaryContainer.setOnTouchListener(
                                        new TouchGestureListener(
                                                currentContext,
                                                new ScaleGestureCallback(this),
                                                iconRotate,
                                                iconResize,
                                                new RotateGestureCallback(this),
                                                new TranslateGestureCallback(this),
                                                null,
                                                () -> { if (listener != null) listener.onTouchComplete(); return kotlin.Unit.INSTANCE; }
                                        )
                                );

                                this.getImageView().setOnClickListener(new ClickAction(this, 0));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public SnapTransformInfo getTransformInfo() {
        int width = this.getImageView().getWidth();
        int height = this.getImageView().getHeight();
        float rotate = this.getImageView().getRotation();
        float scaleX = this.getImageView().getScaleX();
        float scaleY = this.getImageView().getScaleY();
        float translateX = this.getImageView().getTranslationX();
        float translateY = this.getImageView().getTranslationY();
        // Returns null for an untouched image: rotation 0, both scales 1 and both translations 0.
        // Any change, such as rotation 15, yields a snapshot that also stores the image's current
        // pixel width and height.
        return rotate == 0.0f && scaleX == 1.0f && scaleY == 1.0f && translateX == 0.0f && translateY == 0.0f ? null : new SnapTransformInfo(rotate, scaleX, scaleY, translateX, translateY, width, height);
    }

    /**
     * Applies the given transform to the image view and to its surrounding container.
     */
    public void setTransformInfo(SnapTransformInfo info) {
        // A null info throws NullPointerException here, before either view changes.
        Intrinsics.checkNotNullParameter(info, "info");
        z_2.g(this.getImageView(), info);
        z_2.g(this.imageContainer, info);
    }

    public final ImageView getImageView() {
        ImageView image = binding.image;
        Intrinsics.checkNotNullExpressionValue(image, "binding.image");
        return image;
    }

    public final TransformListener getListener() {
        return listener;
    }

    public final void setListener(TransformListener listener) {
        this.listener = listener;
    }

    /**
     * onTouchComplete is fired from the completion function passed to the gesture listener in the
     * constructor.
     */
    public interface TransformListener {
        void onTransformStart(SnapLayerImageView view);

        void onTransformEnd(SnapLayerImageView view);

        void onTouchComplete();
    }
}
