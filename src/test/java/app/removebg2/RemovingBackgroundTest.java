package app.removebg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.background.BitmapDrawer;
import app.background.BitmapFiles;
import app.background.RemoteConfigRepository;
import events.ProcessResult;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import network.MethodCall;
import okhttp3.OkHttpClient;
import org.koin.java.KoinJavaComponent;
import retrofit2.Retrofit;
import standin.ServerStandIn;
import standin.StandInRedirect;

/** Cut out: the photo goes to api/rmbg/v1 and comes back as image, mask and object files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemovingBackgroundTest {
    private final ServerStandIn server = ServerStandIn.start();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        server.close();
    }

    private RemovingBackgroundViewModel viewModel() {
        // The app's Retrofit and client (Koin), sent to the stand-in.
        OkHttpClient client = StandInRedirect.wrap((OkHttpClient) KoinJavaComponent.get(OkHttpClient.class), server);
        MethodCall call = ((Retrofit) KoinJavaComponent.get(Retrofit.class)).newBuilder().client(client).build().create(MethodCall.class);
        return new RemovingBackgroundViewModel(app, call, BitmapFiles.INSTANCE, new BitmapDrawer(app, BitmapFiles.INSTANCE),
                new SubscriptionRepository(app, RemoteConfigRepository.INSTANCE, call));
    }

    /** A white photo with a red block at (40, 20)-(100, 60). */
    private Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 40; x < 100; x++) {
            for (int y = 20; y < 60; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void subjectPixelsAreKeptAndBackgroundDropped() throws Exception {
        RemovingBackgroundViewModel viewModel = viewModel();
        viewModel.removeBackground(photo());
        for (int i = 0; i < 300 && viewModel.getResultFlow().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RemovingImageData data = viewModel.getResultFlow().getValue();

        assertNotNull(data);
        Bitmap mask = BitmapFiles.INSTANCE.decodeBitmap(data.maskUri.getPath());
        assertEquals(255, Color.alpha(mask.getPixel(70, 40)));
        assertEquals(0, Color.alpha(mask.getPixel(5, 5)));
        Bitmap cutout = BitmapFiles.INSTANCE.decodeBitmap(data.rmbgUri.getPath());
        assertEquals(0, Color.alpha(cutout.getPixel(5, 5)));
        assertTrue(Color.red(cutout.getPixel(70, 40)) > 200);
        assertTrue(new File(data.objectUri.getPath()).isFile());
        assertEquals(160, data.originBox.width());
        assertEquals(60, data.objectBox.width());
    }

    @Test
    public void aServerErrorAsksForTheErrorPopup() throws Exception {
        server.failWith(500);
        RemovingBackgroundViewModel viewModel = viewModel();
        viewModel.removeBackground(photo());
        ProcessResult result = (ProcessResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(viewModel.getLoadingState(), cont));

        assertEquals(RemovingBackgroundViewModel.RemoveFailure.Unknown.INSTANCE, ((ProcessResult.ShowDialogEvent) result).event);
    }
}
