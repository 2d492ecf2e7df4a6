/*
 * Shows the crop screen. onCreate copies the image and mask paths from the navigation arguments
 * into the crop view model and seeds its crop result with the image file, onCreateView builds the
 * view binding by hand, and onViewCreated wires the back and done buttons, the ratio list and
 * three state collectors. A ratio tapped in RatioEpoxyController reaches RatioSelectionListener,
 * which calls applyRatio to configure the crop overlay. The binding only exists between
 * onCreateView and onDestroyView, so each access checks it for null.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import com.google.firebase.analytics.FirebaseAnalytics;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavArgsLazy;

import app.background.BitmapFiles;
import app.clicklisteners.ActionClickListener;
import app.clicklisteners.CloseClickListener;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import app.util2.ActivityExtKt;

import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import com.google.android.material.button.MaterialButton;

import databinding.CropImageBinding;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CropImageFragment extends androidx.fragment.app.Fragment {

    /**
     * Constant zero, which INITIAL_INDEX mirrors.
     */
    public static final int STABILITY = 0;
    /** The same constant under the name the crop click listeners read. */
    public static final int INITIAL_INDEX = STABILITY;

    /**
     * Null before onCreateView and after onDestroyView; each use checks it for null and throws if
     * the view is gone.
     */
    public CropImageBinding binding;
    /**
     * Scoped to this fragment's own ViewModelStore through CropViewModelLazy.
     */
    public final Lazy<CropViewModel> cropViewModel$delegate = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CropViewModelLazy(this));
    /**
     * Unsynchronized lazy, so it must only be read on one thread.
     */
    public final Lazy<app.removebg.RemoveBackgroundSharedViewModel> sharedViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CropSharedViewModelLazy(this));
    /**
     * Parsed from the fragment's arguments bundle on first access, and throws if the fragment has
     * no arguments.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection
        .getOrCreateKotlinClass(CropImageFragmentArgs.class), new CropArgumentsProvider(this));
    /**
     * The controller is created once per fragment instance and survives view recreation, unlike
     * the binding.
     */
    public final Lazy<RatioEpoxyController> ratioController = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RatioControllerFactory.INSTANCE);

    @Override
    public final void onCreate(Bundle p) {
        super.onCreate(p);
        final CropViewModel vm = getCropViewModel();
        String croppedImagePath = ((CropImageFragmentArgs) args.getValue()).getBitmapPath();
        Intrinsics.checkNotNullExpressionValue(croppedImagePath, "args.bitmapPath");
        String croppedMaskPath = ((CropImageFragmentArgs) args.getValue()).getMaskPath();
        Intrinsics.checkNotNullExpressionValue(croppedMaskPath, "args.maskPath");
        vm.getClass();
        // Both paths are stored before anything reads the view model; applyRatio later takes the
        // image size from bitmapPath.
        vm.maskPath = croppedMaskPath;
        vm.bitmapPath = croppedImagePath;
        MutableStateFlow w = vm.cropResult;
        // Seed the uri with the original bitmap only when nothing is set yet
        if (w.getValue() == null) {
            // Each pass rereads the current value and sets the crop result to a file uri built
            // from the image path.
            while (true) {
                Uri t = (Uri) w.getValue();
                Uri next = Uri.fromFile(new File(croppedImagePath));
                if (w.compareAndSet(t, next)) {
                    break;
                }
            }
        }
        Bundle value = new Bundle();
        // Logged on every creation of the fragment, including recreation.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("REMOVEBG_RESULT_CROP_LAUNCH", value);
    }

    @Override
    public final View onCreateView(LayoutInflater p, ViewGroup root, Bundle p2) {
        Intrinsics.checkNotNullParameter(p, "inflater");
        // Inflated with attachToRoot false, so the container is only used for layout parameters.
        View inflate = p.inflate(ixvelio.app.valvotec.R.layout.fragment_crop, root, false);
        // id always holds the view being looked up, so when a lookup fails the error names that
        // view; if done is missing, the message names R.id.done.
        int id = ixvelio.app.valvotec.R.id.back;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(
            inflate, ixvelio.app.valvotec.R.id.back);
        if (back != null) {
            id = ixvelio.app.valvotec.R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                inflate, ixvelio.app.valvotec.R.id.bottom_layout);
            if (bottomLayout != null) {
                id = ixvelio.app.valvotec.R.id.crop_image_view;
                CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(
                    inflate, ixvelio.app.valvotec.R.id.crop_image_view);
                if (cropImageView != null) {
                    id = ixvelio.app.valvotec.R.id.done;
                    MaterialButton done = (MaterialButton) ViewBindings.findChildViewById(
                        inflate, ixvelio.app.valvotec.R.id.done);
                    if (done != null) {
                        id = ixvelio.app.valvotec.R.id.rv_shapes;
                        EpoxyRecyclerView rvShapes = (EpoxyRecyclerView) ViewBindings.findChildViewById(
                            inflate, ixvelio.app.valvotec.R.id.rv_shapes);
                        if (rvShapes != null) {
                            id = ixvelio.app.valvotec.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(
                                inflate, ixvelio.app.valvotec.R.id.title);
                            if (title != null) {
                                id = ixvelio.app.valvotec.R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(
                                    inflate, ixvelio.app.valvotec.R.id.toolbar);
                                if (toolbar != null) {
                                    ConstraintLayout layout = (ConstraintLayout) inflate;
                                    // Only back, the crop view, done and the ratio list are kept;
                                    // title and toolbar are looked up just to make sure they
                                    // exist.
                                    binding = new CropImageBinding(layout,
                                        back, cropImageView, done, rvShapes);
                                    Intrinsics.checkNotNullExpressionValue(layout, "inflate(inflater, contai…ding = it }\n        .root");
                                    return layout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required child views is missing from the layout.
        String missingId = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the views; code that runs later must not touch binding.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        CropImageBinding b = binding;
        Intrinsics.checkNotNull(b);
        // The back button closes the screen through CloseClickListener.
        b.back.setOnClickListener(new CloseClickListener(this, 3));
        RatioEpoxyController controller = (RatioEpoxyController) ratioController.getValue();
        // Callbacks are set before the initial selection, and setting either one requests a model
        // rebuild.
        controller.setCallbacks(new RatioSelectionListener(this));
        controller = (RatioEpoxyController) ratioController.getValue();
        Ratio ratio = Ratio.FreeRatio.instance;
        controller.setSelectedRatio(ratio);
        // Marking the selection does not call the callbacks, so the starting free ratio is applied
        // to the crop view here directly.
        applyRatio(ratio);
        CropImageBinding b_1 = binding;
        Intrinsics.checkNotNull(b_1);
        EpoxyRecyclerView rv = b_1.rvShapes;
        // Items are spaced 8 dp apart.
        rv.setItemSpacingDp(8);
        rv.setController((RatioEpoxyController) ratioController.getValue());
        CropImageBinding b_2 = binding;
        Intrinsics.checkNotNull(b_2);
        // The done button uses ActionClickListener.
        b_2.done.setOnClickListener(new ActionClickListener(this, 3));
        // Each collector is started through launchAndRepeatOnLifecycleStarted and receives this
        // fragment.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, cont) -> new ImageUriCollector(this).invoke(cont));
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, cont) -> new CropStateCollector(this).invoke(cont));
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, cont) -> new ErrorCollector(this).invoke(cont));
    }

    public final CropViewModel getCropViewModel() {
        return cropViewModel$delegate.getValue();
    }

    /**
     * Sets the crop overlay for a ratio: original fixes the aspect to the image size, free unlocks
     * it, and a fixed ratio locks it to its own X and Y; any other Ratio leaves the view
     * unchanged.
     */
    public final void applyRatio(Ratio ratio) {
        if (Intrinsics.areEqual(ratio, Ratio.OriginalRatio.instance)) {
            CropViewModel vm = getCropViewModel();
            String bitmapPath = vm.bitmapPath;
            Pair size;
            if (bitmapPath != null) {
                vm.bitmapHandler.getClass();
                // Reads the image dimensions from the file at bitmapPath as a width and height
                // pair.
                size = BitmapFiles.getImageSize(Uri.fromFile(new File(bitmapPath)));
            } else {
                size = null;
            }
            if (size != null) {
                CropImageBinding b = binding;
                Intrinsics.checkNotNull(b);
                int imgWidth = ((Number) size.getFirst()).intValue();
                int imgHeight = ((Number) size.getSecond()).intValue();
                // The overlay is found inside the crop view by the cropper library's id and must
                // exist.
                CropOverlayView cropOverlayView = b.cropImageView.findViewById(com.canhub.cropper.R.id.CropOverlayView);
                Intrinsics.checkNotNull(cropOverlayView);
                // The image's own dimensions serve as the aspect ratio; a 1200x800 image gives X
                // 1200 and Y 800.
                cropOverlayView.setAspectRatioX(imgWidth);
                cropOverlayView.setAspectRatioY(imgHeight);
                cropOverlayView.setFixedAspectRatio(true);
                CropImageBinding b_1 = binding;
                Intrinsics.checkNotNull(b_1);
                int imgWidth_1 = ((Number) size.getFirst()).intValue();
                int imgHeight_1 = ((Number) size.getSecond()).intValue();
                // The crop rectangle spans the whole image, from (0,0) to (1200,800) in that
                // example.
                Rect rect = new Rect(0, 0, imgWidth_1, imgHeight_1);
                b_1.cropImageView.setCropRect(rect);
            } else {
                // If no path or size is available, original falls back to an unlocked aspect, the
                // same as free.
                CropImageBinding b_2 = binding;
                Intrinsics.checkNotNull(b_2);
                b_2.cropImageView.setFixedAspectRatio(false);
            }
        } else if (Intrinsics.areEqual(ratio, Ratio.FreeRatio.instance)) {
            CropImageBinding b_3 = binding;
            Intrinsics.checkNotNull(b_3);
            b_3.cropImageView.setFixedAspectRatio(false);
        } else if (ratio instanceof Ratio.FixedRatio) {
            CropImageBinding b_4 = binding;
            Intrinsics.checkNotNull(b_4);
            // The ratio's X and Y go onto the overlay, and the aspect is then locked.
            int i = ((Ratio.FixedRatio) ratio).aspectRatioX;
            CropOverlayView cropOverlayView_1 = b_4.cropImageView.findViewById(com.canhub.cropper.R.id.CropOverlayView);
            Intrinsics.checkNotNull(cropOverlayView_1);
            cropOverlayView_1.setAspectRatioX(i);
            int i_1 = ((Ratio.FixedRatio) ratio).aspectRatioY;
            cropOverlayView_1.setAspectRatioY(i_1);
            cropOverlayView_1.setFixedAspectRatio(true);
        }
    }
}
