/*
 * Takes a hex string from the color picker, prefixes it with '#', and appends it to a ColorType
 * taken from the view model's background list. That updated ColorType, paired with the new hex,
 * becomes part of the new state, which is written into viewModel.uiState by a compare-and-set loop
 * before onStateChanged is called. Nothing changes when the list is null or no ColorType is picked
 * from it.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ColorHexSelectedAction extends ig.l_2 implements hg.l_2 {
    public final EditBackgroundFragment fragment;

    public ColorHexSelectedAction(EditBackgroundFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String colorHex = (String) obj;
        ig.k_2.f(colorHex, "colorHex");
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        EditBackgroundViewModel viewModel = fragment.getViewModel();
        // For example a picker value of FF0000 becomes #FF0000, the form Color.parseColor in
        // ColorItemModel reads.
        String prefixedHex = "#".concat(colorHex);
        ig.k_2.f(prefixedHex, "colorHex");
        MutableStateFlow uiState = viewModel.uiState;
        List<BackgroundType> backgrounds = ((EditBackgroundUiState) uiState.getValue()).backgrounds;
        if (backgrounds != null) {
            Iterable<BackgroundType> iterable = (Iterable) backgrounds;
            ArrayList colorTypes = new ArrayList<>();
            for (Object item : iterable) {
                if (item instanceof BackgroundType.ColorType) {
                    colorTypes.add(item);
                }
            }
            BackgroundType.ColorType colorType = (BackgroundType.ColorType) wf.n_2.B(colorTypes);
            if (colorType != null) {
                // The index is taken from the original list so the updated ColorType replaces the
                // old one in the same slot of the copy.
                int index = backgrounds.indexOf(colorType);
                ArrayList colors = wf.n_2.N((Collection) colorType.colors);
                // Because the new hex is added before duplicates are dropped, a color already
                // present keeps its earlier place: [#000000, #FF0000] plus #000000 stays [#000000,
                // #FF0000].
                colors.add(prefixedHex);
                // Drop duplicates while keeping insertion order
                List distinctColors = wf.n_2.M(new LinkedHashSet<>(colors));
                String name = colorType.name;
                ig.k_2.f(name, "name");
                BackgroundType.ColorType updatedColorType = new BackgroundType.ColorType(name, distinctColors);
                ArrayList updatedBackgrounds = wf.n_2.N((Collection) backgrounds);
                updatedBackgrounds.set(index, updatedColorType);
                Object value;
                // Retry until the state update is applied atomically
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        EditBackgroundUiState.copy((EditBackgroundUiState) value, null, updatedBackgrounds, 0,
                        new vf.f_2<>(updatedColorType, prefixedHex), 0.0F, 0.0F, null, null, false, null, null, 1013))) {}
                // Reached only when a ColorType was found, and only after the compare-and-set has
                // succeeded.
                viewModel.onStateChanged();
            }
        }
        return vf.l_2.a;
    }
}
