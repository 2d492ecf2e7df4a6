/*
 * Runs the crop pipeline without the screen. Two striped 400×300 PNGs are saved as the image and
 * the mask, and a CropViewModel is built from real repositories and a Retrofit MethodCall. A
 * CropImageView laid out at 800×800 with the view model's 1:1 ratio supplies the crop rect.
 * CropBitmapContinuation.cropBitmap then runs to completion under runBlocking, and its output in
 * uiState is checked for size, alignment and the saved mask file. Finally the output goes to
 * RemoveBackgroundSharedViewModel.updateState, as the editor would receive it.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.canhub.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.background.BitmapFiles;
import app.background.RemoteConfigRepository;
import app.background.RemoveBackgroundRepository;
import app.removebg.EditorState;
import app.removebg.RemoveBackgroundSharedViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.MethodCall;
import retrofit2.Retrofit;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

/** Crop at 1:1 cuts the image and its mask to the same square and hands both back to the editor state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /** Colour (image) and alpha (mask) both encode the column, so a crop's origin can be read back. */
    private static Bitmap striped(boolean mask) {
        // Red holds x modulo 256 and blue adds 100 from column 256 on, so column 300 is red 44,
        // blue 100. The mask has alpha 255 on even columns and 0 on odd ones.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, mask ? Color.argb(x % 2 == 0 ? 255 : 0, 255, 255, 255) : Color.rgb(x % 256, 0, x / 256 * 100));
            }
        }
        return bitmap;
    }

    @Test
    public void squareCropOfA400x300CutOutGives300x300ImageAndMask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String imagePath = BitmapFiles.INSTANCE.saveTempBitmap(striped(false), "image", Bitmap.CompressFormat.PNG);
        String maskPath = BitmapFiles.INSTANCE.saveTempBitmap(striped(true), "mask", Bitmap.CompressFormat.PNG);
        // The constructors below all take a MethodCall, so one Retrofit with only a base URL is
        // built and shared among them.
        MethodCall call = new Retrofit.Builder().baseUrl("http://localhost/").build().create(MethodCall.class);
        RemoveBackgroundRepository repository = new RemoveBackgroundRepository(app, BitmapFiles.INSTANCE);
        SubscriptionRepository subscriptions = new SubscriptionRepository(app, RemoteConfigRepository.INSTANCE, call);
        CropViewModel viewModel = new CropViewModel(BitmapFiles.INSTANCE, subscriptions, app, call, repository);
        // The paths go straight into the fields the crop reads from.
        viewModel.bitmapPath = imagePath;
        viewModel.maskPath = maskPath;

        // The crop frame with the view model's 1:1 ratio, as the screen applies it.
        Ratio.FixedRatio square = (Ratio.FixedRatio) viewModel.uiState.getValue().ratios.get(2);
        CropImageView cropView = new CropImageView(app, null);
        cropView.setLayoutParams(new android.view.ViewGroup.LayoutParams(800, 800));
        cropView.setImageBitmap(striped(false));
        cropView.setAspectRatio(square.aspectRatioX, square.aspectRatioY);
        // Measuring and laying out at 800×800 gives the view a size; getCropRect reports the
        // window in bitmap pixels, not view pixels.
        cropView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cropView.layout(0, 0, 800, 800);
        Rect rect = cropView.getCropRect();
        assertNotNull(rect);
        // A 1:1 window on a 400×300 bitmap is bounded by the 300 height.
        assertEquals(300, rect.width());

        CropBitmapContinuation crop = new CropBitmapContinuation(rect, viewModel);
        // From Java the lambda is runBlocking's block, so the scope and continuation are passed to
        // cropBitmap by hand; the call blocks until the crop finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> crop.cropBitmap(scope, cont));

        CropUiModel state = viewModel.uiState.getValue();
        assertEquals(300, state.croppedBitmap.getWidth());
        assertEquals(300, state.croppedBitmap.getHeight());
        assertEquals(300, state.croppedMaskBitmap.getWidth());
        assertEquals(300, state.croppedMaskBitmap.getHeight());
        // Same rectangle: image column and mask column agree at the crop's origin.
        assertEquals(rect.left % 256, Color.red(state.croppedBitmap.getPixel(0, 0)));
        assertEquals(rect.left % 2 == 0 ? 255 : 0, Color.alpha(state.croppedMaskBitmap.getPixel(0, 0)));
        assertEquals(300, BitmapFiles.INSTANCE.decodeBitmap(state.croppedMaskBitmapPath).getWidth());

        // What CropStateCollector hands to the editor.
        RemoveBackgroundSharedViewModel shared = new RemoveBackgroundSharedViewModel(BitmapFiles.INSTANCE, subscriptions, app, call, repository);
        shared.updateState(state.croppedBitmap, state.croppedBitmapPath, state.croppedMaskBitmap, state.croppedMaskBitmapPath, state.cropRect, true, false);
        EditorState editor = shared.editorState.getValue();
        assertEquals(300, editor.getBitmap().getWidth());
        // The editor state keeps the saved mask path and the crop rect exactly as the crop
        // produced them.
        assertEquals(state.croppedMaskBitmapPath, editor.maskBitmapPath);
        assertEquals(rect, editor.getRect());
    }
}
