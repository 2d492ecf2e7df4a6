/*
 * Checks that ToCropArgs and ToEditBackgroundArgs report fixed action ids and put their paths in
 * the argument bundle under bitmapPath, maskPath and editFilePath. The crop arguments compare and
 * hash by their paths, and the order of the two paths matters.
 */
package obvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The editor's navigation actions carry their paths under the ids that the code names by value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NavigationArgsTest {

    @Test
    public void cropActionCarriesBothPathsUnderItsPinnedId() {
        ToCropArgs args = new ToCropArgs("/tmp/image.png", "/tmp/mask.png");
        Bundle bundle = args.getArguments();

        // The id is compared by value, so any change to it fails here. The edit-background id
        // checked below is this one plus 1.
        assertEquals(2131362637, args.getActionId());
        assertEquals("/tmp/image.png", bundle.getString("bitmapPath"));
        assertEquals("/tmp/mask.png", bundle.getString("maskPath"));
        assertEquals(new ToCropArgs("/tmp/image.png", "/tmp/mask.png").hashCode(), args.hashCode());
        // Swapping the image and mask paths gives unequal arguments, so the two paths are not
        // interchangeable.
        assertNotEquals(new ToCropArgs("/tmp/mask.png", "/tmp/image.png"), args);
    }

    @Test
    public void editBackgroundActionUsesTheNextPinnedId() {
        ToEditBackgroundArgs args = new ToEditBackgroundArgs("/tmp/edit.png");

        assertEquals(2131362638, args.getActionId());
        assertEquals("/tmp/edit.png", args.getArguments().getString("editFilePath"));
    }
}
