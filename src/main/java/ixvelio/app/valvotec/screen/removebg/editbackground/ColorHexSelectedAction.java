package ixvelio.app.valvotec.screen.removebg.editbackground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Result handler for the color picker. It appends the chosen hex to the first color group in the
 * list and selects it.
 */
public final class ColorHexSelectedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditBackgroundFragment fragment;

    public ColorHexSelectedAction(EditBackgroundFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String colorHex = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        EditBackgroundViewModel viewModel = fragment.getViewModel();
        // The picker returns the hex without a '#', so the prefix is added here. For example,
        // "FF0000" becomes "#FF0000".
        String prefixedHex = "#".concat(colorHex);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefixedHex, "colorHex");
        MutableStateFlow uiState = viewModel.uiState;
        List<BackgroundType> backgrounds = ((EditBackgroundUiModel) uiState.getValue()).backgroundTypes;
        if (backgrounds != null) {
            Iterable<BackgroundType> iterable = (Iterable) backgrounds;
            ArrayList colorTypes = new ArrayList<>();
            for (Object item : iterable) {
                if (item instanceof BackgroundType.ColorType) {
                    colorTypes.add(item);
                }
            }
            // Only the first ColorType is updated. If the list has none, the pick is dropped.
            BackgroundType.ColorType colorType = (BackgroundType.ColorType) kotlin.collections.CollectionsKt.firstOrNull(colorTypes);
            if (colorType != null) {
                int index = backgrounds.indexOf(colorType);
                List colors = kotlin.collections.CollectionsKt.toMutableList((Collection) colorType.colors);
                colors.add(prefixedHex);
                // Drop duplicates while keeping insertion order
                List distinctColors = kotlin.collections.CollectionsKt.toList(new LinkedHashSet<>(colors));
                String name = colorType.name;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                BackgroundType.ColorType updatedColorType = new BackgroundType.ColorType(name, distinctColors);
                List updatedBackgrounds = kotlin.collections.CollectionsKt.toMutableList((Collection) backgrounds);
                updatedBackgrounds.set(index, updatedColorType);
                Object value;
                EditBackgroundUiModel state;
                // Retry until the state update is applied atomically
                do {
                    value = uiState.getValue();
                    state = (EditBackgroundUiModel) value;
                } while (!uiState.compareAndSet(value, state.copy(state.editBitmap, updatedBackgrounds, state.selectedTabIndex,
                        new kotlin.Pair<>(updatedColorType, prefixedHex), state.opacity, state.blur, state.progressLoading,
                        state.saveImageResult, state.shouldShowSaveImagePopup, state.objectInfo, null)));
                viewModel.pushHistory();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
