/*
 * Gives RatioEpoxyController three ratios with the free one selected, builds and binds the view
 * for the 1:1 model by hand, and clicks it. The click must reach the callbacks list, and after the
 * rebuild the newly bound 1:1 view must be selected.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ixvelio.app.valvotec.R;

/** Tapping a ratio in the crop screen's list reports it to the screen and marks it selected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RatioPickerTest {

    @Test
    public void tappingARatioReportsAndSelectsIt() {
        RatioEpoxyController controller = new RatioEpoxyController();
        List<Ratio> picked = new ArrayList<>();
        // picked::add records every reported ratio, so the final equality also proves the click
        // reported exactly once.
        controller.setCallbacks(picked::add);
        controller.setRatios(Arrays.asList(Ratio.FreeRatio.INSTANCE, Ratio.OriginalRatio.INSTANCE, new Ratio.FixedRatio(1, 1)));
        controller.setSelectedRatio(Ratio.FreeRatio.INSTANCE);
        // Setting data requests a model build; idling the main looper lets it run so
        // getCopyOfModels returns the three models.
        shadowOf(Looper.getMainLooper()).idle();

        List<EpoxyModel<?>> models = controller.getAdapter().getCopyOfModels();
        assertEquals(3, models.size());
        // buildView only inflates; bind then applies the model's label, selection state and click
        // listener.
        RatioItemView square = (RatioItemView) models.get(2).buildView(new FrameLayout(RuntimeEnvironment.getApplication()));
        ((RatioItemViewModel_) models.get(2)).bind(square);
        assertEquals("1:1", ((TextView) square.findViewById(R.id.label)).getText().toString());
        assertFalse(square.getChildAt(0).isSelected());

        square.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(new Ratio.FixedRatio(1, 1)), picked);
        // A fresh view is bound from the rebuilt model, because the old view keeps the state it
        // was first bound with.
        RatioItemView rebound = (RatioItemView) controller.getAdapter().getCopyOfModels().get(2).buildView(new FrameLayout(RuntimeEnvironment.getApplication()));
        ((RatioItemViewModel_) controller.getAdapter().getCopyOfModels().get(2)).bind(rebound);
        assertTrue(rebound.getChildAt(0).isSelected());
    }
}
