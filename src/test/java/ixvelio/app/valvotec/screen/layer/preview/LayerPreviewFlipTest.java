/*
 * Checks that LayerPreview.flipVertical negates the scale on whichever view axis is vertical on
 * screen, given the view's rotation. It builds a themed LayerPreview, adds one image layer with id
 * 7, finds that layer's view by the same id, and reads scaleX and scaleY after each flip.
 */
package ixvelio.app.valvotec.screen.layer.preview;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.valvotec.layer.ImageLayerItem;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo;

/** A vertical flip mirrors top and bottom: scaleY for an upright layer, scaleX once turned 90°. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayerPreviewFlipTest {

    @Test
    public void flipsTheAxisThatIsVerticalOnScreen() {
        LayerPreview preview = new LayerPreview(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_IxveLio), null);
        preview.addLayer(new ImageLayerItem(Uri.parse("file:///none.png"), "Layer", 7), new SnapTransformInfo(), null);
        // The view is found by the id 7 given to ImageLayerItem, so addLayer must give the layer's
        // view that id for the lookup to succeed.
        View layer = preview.findViewById(7);

        preview.flipVertical(7);
        assertEquals(1f, layer.getScaleX(), 0f);
        assertEquals(-1f, layer.getScaleY(), 0f);

        // A second flip while upright brings scaleY back to 1, so the next flip starts from 1 on
        // both axes; at 90° rotation the screen's vertical is the view's x axis, so scaleX becomes
        // -1 and scaleY stays 1.
        preview.flipVertical(7);
        layer.setRotation(90f);
        preview.flipVertical(7);
        assertEquals(-1f, layer.getScaleX(), 0f);
        assertEquals(1f, layer.getScaleY(), 0f);
    }
}
