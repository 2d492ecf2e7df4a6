/*
 * Drives ImagePickerActivity under Robolectric over FakeMediaStore. One test browses albums and
 * returns a tapped photo. One feeds a permanent denial into PermissionHandler and follows the
 * settings button. One sends a capture intent from the camera tile and returns its file. The
 * picking tests grant storage permission before building the activity; the denial test grants
 * nothing.
 */
package app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The picker lists the device's albums, shows an album's photos and returns the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    @Before
    public void photosInTwoFolders() {
        Application app = RuntimeEnvironment.getApplication();
        // Rows get ids in insert order, Camera 1 to 3 and Screenshots 4 and 5, which the expected
        // result Uri relies on.
        FakeMediaStore.install();
        FakeMediaStore.addPhotos(app.getContentResolver(), "Camera", 3, 100);
        FakeMediaStore.addPhotos(app.getContentResolver(), "Screenshots", 2, 200);
    }

    @Test
    public void listsAlbumsAndReturnsTheTappedPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.layoutSelectedAlbum.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Camera", "Screenshots", "All photos"), texts(activity.binding.rvAlbum, R.id.tvName));

        rowWithText(activity.binding.rvAlbum, "Screenshots").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Screenshots", activity.binding.tvTitle.getText().toString());
        // Two tiles, matching the two Screenshots photos, show that the album filter took effect.
        List<View> photos = views(activity.binding.rvGallery, R.id.ivImage);
        assertEquals(2, photos.size());

        // The result arrives asynchronously, so the loop waits up to 100 rounds of 20 ms, idling
        // the looper each time, until the activity finishes.
        photos.get(0).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Row 5 is Screenshots1, dated later than Screenshots0, so the first tile is the newest
        // photo.
        assertEquals("content://media/external/images/media/5", result.getData().toString());
    }

    @Test
    public void permanentlyDeniedPermissionOpensTheDialogWhoseButtonOpensSettings() {
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        // The true flag marks the denial as permanent.
        new PermissionHandler(activity).onPermissionDenied(
                new PermissionDeniedResponse(new PermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE), true));
        shadowOf(Looper.getMainLooper()).idle();
        // pickerState is the fragment the denial added.
        assertTrue(activity.pickerState.isAdded());

        activity.pickerState.requireView().findViewById(R.id.vGoSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Other started intents are skipped; if the settings intent never comes, settings ends
        // null and the next line throws.
        while (settings != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(activity).getNextStartedActivity();
        }
        // The settings page must open for this app, named by a package Uri.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }

    @Test
    public void cameraTileSendsAFileProviderUriAndReturnsThePhoto() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers a handler for ACTION_IMAGE_CAPTURE so the capture intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<View> tile = new ArrayList<>();
        activity.binding.rvGallery.findViewsWithText(tile, "Camera", View.FIND_VIEWS_WITH_TEXT);
        // Views with id tvLabel also match the text, so they are dropped, and the first remaining
        // match's parent is clicked as the tile.
        tile.removeIf(view -> view.getId() == R.id.tvLabel);
        ((View) tile.get(0).getParent()).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // EXTRA_OUTPUT holds where the camera should write; it must come from the app's
        // FileProvider.
        Uri output = sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("ixvelio.app.valvotec.fileprovider", output.getAuthority());

        // RESULT_OK with no data, as a camera sends when it has written to EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The returned data is the view model's temp file as a file Uri, not the FileProvider Uri
        // handed to the camera.
        assertEquals(Uri.fromFile(activity.getViewModel().tempFile), shadowOf(activity).getResultIntent().getData());
    }

    /**
     * Walks only the RecyclerView's current children, so rows not yet laid out are missed.
     */
    private static List<View> views(RecyclerView list, int id) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) found.add(view);
        }
        return found;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> found = new ArrayList<>();
        for (View view : views(list, id)) found.add(((TextView) view).getText().toString());
        return found;
    }

    /**
     * Returns the whole row rather than its name view so the click lands on the row; throws when
     * no row shows that name.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null && text.contentEquals(name.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
