/*
 * Exercises the background-removal editor under Robolectric with native graphics, so bitmap pixels
 * are real and can be checked. The first test erases a dot from a mask with BrushImageView, hands
 * the result to RemoveBackgroundViewModel and checks the PNG it saves. The second seeds
 * RemoveBackgroundSharedViewModel's EditorState with image and mask files, then checks that
 * reloading them yields a new mask bitmap with the same pixels. Both view models share one
 * MethodCall and repositories built over BitmapFiles. await waits out the view models'
 * asynchronous work by idling the main looper.
 */
package obvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;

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
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import network.MethodCall;
import retrofit2.Retrofit;

/** The mask editor's save and reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Retrofit needs a base URL to build a service. Here the service is only handed to the
     * constructors below.
     */
    private final MethodCall call = new Retrofit.Builder().baseUrl("http://localhost/").build().create(MethodCall.class);
    private final RemoveBackgroundRepository repository = new RemoveBackgroundRepository(app, BitmapFiles.INSTANCE);
    private final SubscriptionRepository subscriptions = new SubscriptionRepository(app, RemoteConfigRepository.INSTANCE, call);

    /**
     * A 200 by 100 ARGB_8888 bitmap of one colour. The pixel checks in both tests use coordinates
     * inside this size.
     */
    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Tries up to 200 times, idling the main looper and sleeping 20 ms between tries, about 4 s in
     * all. It returns the first non-null value, or otherwise whatever the last call gives, which
     * may be null.
     */
    private static <T> T await(java.util.concurrent.Callable<T> value) throws Exception {
        for (int i = 0; i < 200 && value.call() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.call();
    }

    @Test
    public void saveWritesAPngWhoseAlphaFollowsTheEditedMask() throws Exception {
        // The brush erases a dot from a full mask; the export is what Save hands to the view model.
        BrushImageView brush = new BrushImageView(app, null);
        brush.setImageBitmap(filled(Color.RED));
        // The image bounds cover exactly the 200 by 100 bitmap, so the brush point (50, 50)
        // corresponds to pixel (50, 50) of the mask.
        brush.imageBounds = new RectF(0f, 0f, 200f, 100f);
        // A white mask is opaque everywhere, so every pixel outside the brushed dot keeps the
        // image.
        brush.setMaskBitmap(filled(Color.WHITE));
        brush.brushSize = 20f;
        // A 20-pixel brush at (50, 50). The pixel checked as kept, (150, 50), lies 100 pixels
        // away.
        brush.addPoint(50f, 50f);
        Bitmap mask = brush.createResultBitmap();

        RemoveBackgroundViewModel viewModel = new RemoveBackgroundViewModel(BitmapFiles.INSTANCE, subscriptions, app, call, repository);
        // The blue image supplies the colour expected to survive at (150, 50).
        viewModel.setBitmap(filled(Color.BLUE), null);
        viewModel.removeBackgroundWithMaskAndSaveBitmapToTemp(mask);
        // outputUri stays null until the save has finished and posted its result.
        Uri saved = await(() -> viewModel.getOutputUri().getValue());

        assertNotNull(saved);
        Bitmap png = BitmapFiles.INSTANCE.decodeBitmap(saved.getPath());
        assertEquals(200, png.getWidth());
        // Alpha 0 at the brushed point and opaque blue elsewhere: the PNG's alpha follows the
        // edited mask, not the full one.
        assertEquals(0, Color.alpha(png.getPixel(50, 50)));
        assertEquals(Color.BLUE, png.getPixel(150, 50));
    }

    @Test
    public void resetReloadsTheFirstImageAndMaskFromTheirFiles() throws Exception {
        String imagePath = BitmapFiles.INSTANCE.saveTempBitmap(filled(Color.BLUE), "image", Bitmap.CompressFormat.PNG);
        Bitmap firstMask = filled(Color.WHITE);
        // The mask is saved as PNG, which is lossless, so its one transparent pixel at (10, 10)
        // survives the round trip through the file.
        firstMask.setPixel(10, 10, Color.TRANSPARENT);
        String maskPath = BitmapFiles.INSTANCE.saveTempBitmap(firstMask, "mask", Bitmap.CompressFormat.PNG);
        RemoveBackgroundSharedViewModel shared = new RemoveBackgroundSharedViewModel(BitmapFiles.INSTANCE, subscriptions, app, call, repository);
        // Seeded as RemoveBackgroundActivity does.
        EditorState seeded = EditorState.copy(shared.editorState.getValue(), imagePath, maskPath, filled(Color.BLUE), firstMask,
                null, imagePath, maskPath, null, false, false, null, 784);
        // setValue makes the seeded state current at once on the test thread, before the reload
        // reads it.
        shared.editorState.setValue(seeded);

        // What Reset does with the state's files.
        shared.updateEditingBitmaps(seeded.getBitmapPath(), seeded.maskBitmapPath, null, true);
        // The reload has landed once the state's mask is a different object from firstMask. Until
        // then the lambda returns null, so await keeps waiting.
        Bitmap reloaded = await(() -> shared.editorState.getValue().getMaskBitmap() == firstMask ? null : shared.editorState.getValue().getMaskBitmap());

        // A new bitmap whose pixels still match the file: transparent at (10, 10), opaque at the
        // centre (100, 50), with the mask path unchanged.
        assertNotSame(firstMask, reloaded);
        assertEquals(0, Color.alpha(reloaded.getPixel(10, 10)));
        assertEquals(255, Color.alpha(reloaded.getPixel(100, 50)));
        assertEquals(maskPath, shared.editorState.getValue().maskBitmapPath);
    }
}
