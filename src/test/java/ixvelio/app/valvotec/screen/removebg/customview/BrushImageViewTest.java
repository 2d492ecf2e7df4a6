/*
 * Tests BrushImageView directly: a 200×200 image shown in 100×100 view bounds, an opaque white
 * mask, strokes fed through addPoint, and createResultBitmap read back in image pixels. Strokes
 * are stored in view pixels, so every coordinate doubles when read from the result. Undo is done
 * by moving strokes from strokes to redoStrokes, as the buttons do.
 */
package ixvelio.app.valvotec.screen.removebg.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import obvetro.BrushMode;

/** The brush changes the exported mask where it was dragged; undo (as the Undo button does it) brings it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushImageViewTest {

    private BrushImageView viewWithFullMask() {
        BrushImageView view = new BrushImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // On screen the 200 px image is shown 100 px wide: strokes are kept in view pixels.
        view.imageBounds = new RectF(0f, 0f, 100f, 100f);
        Bitmap mask = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.WHITE);
        view.setMaskBitmap(mask);
        return view;
    }

    /**
     * Each pair of arguments is one x,y point of the same stroke; clearing currentStroke and
     * lastTouch afterwards ends it, so the next call starts a new stroke.
     */
    private void stroke(BrushImageView view, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            view.addPoint(xy[i], xy[i + 1]);
        }
        // What the editor does on ACTION_UP.
        view.currentStroke = null;
        view.lastTouch.set(0f, 0f);
    }

    @Test
    public void eraseClearsTheStrokeAndUndoBringsItBack() {
        BrushImageView view = viewWithFullMask();
        view.brushSize = 10f;
        // With the 2× scale, the line from view x 24 to 60 at y 50 falls on image row 100, columns
        // 48 to 120, so (80, 100) is under it; (80, 160) is 30 view pixels below the line.
        stroke(view, 20f, 50f, 24f, 50f, 60f, 50f);

        Bitmap erased = view.createResultBitmap();
        assertEquals(200, erased.getWidth());
        assertEquals(0, Color.alpha(erased.getPixel(80, 100)));   // under the line, in image pixels
        assertEquals(0, Color.alpha(erased.getPixel(40, 100)));   // under the first dot
        assertEquals(255, Color.alpha(erased.getPixel(80, 160))); // away from it
        assertEquals(1, view.strokes.size());
        assertEquals(3, view.strokes.peek().paths.size());       // one dot stored once, then lines

        // Popping the stroke into redoStrokes is the undo; the pixel is opaque again because the
        // result reflects only the remaining strokes.
        view.redoStrokes.add(view.strokes.pop());
        assertEquals(255, Color.alpha(view.createResultBitmap().getPixel(80, 100)));
    }

    @Test
    public void restorePaintsBackAndANewStrokeDropsTheRedoStack() {
        BrushImageView view = viewWithFullMask();
        view.brushSize = 10f;
        // An erase stroke down view x 50 from y 20 to 60 clears image column 100 around rows 40 to
        // 120; the later dot at (20, 80) is popped to redo, so it no longer counts.
        stroke(view, 50f, 20f, 50f, 24f, 50f, 60f);
        stroke(view, 20f, 80f);
        view.redoStrokes.add(view.strokes.pop());

        view.setBrushMode(BrushMode.RESTORE);
        // The restore stroke covers view y 40 to 44, which is image rows 80 to 88, so (100, 84) is
        // opaque again while (100, 110), still on the erased line, stays clear.
        stroke(view, 50f, 40f, 50f, 44f);
        // Adding a new stroke empties redoStrokes, so the popped dot can no longer be redone.
        assertTrue(view.redoStrokes.isEmpty());
        Bitmap result = view.createResultBitmap();
        assertEquals(255, Color.alpha(result.getPixel(100, 84)));  // restored
        assertEquals(0, Color.alpha(result.getPixel(100, 110)));   // still erased
    }
}
