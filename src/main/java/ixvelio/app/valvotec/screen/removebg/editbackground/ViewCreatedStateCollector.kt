/*
 * Draws every emission of the view model's UI state onto the fragment's views. It rebuilds tabs,
 * syncs tab and item selection with the background selection controller, and applies the selected
 * photo or color background to the layer view. It sets the slider label and value, handles the
 * one-shot save dialog and saved-image counters, shows or hides loading, and refreshes button
 * states. The save branch writes back into uiState, so it causes another emission in which the
 * flag is already false.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.base.coroutines.BaseActivity
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo
import util.NavigationHelper

internal class ViewCreatedStateCollector(
    private val fragment: EditBackgroundFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.uiState.collect { state ->
            val b = fragment.binding
            // Runs on every emission while a bitmap is present, not only when it changes.
            state.editBitmap?.let { bitmap -> b.layerView.setInitialImageBitmap(bitmap) }
            val backgroundTypes = state.backgroundTypes.orEmpty()
            val selectedBackground = state.selectedItemId?.second
            if (backgroundTypes.isNotEmpty()) {
                // Tabs are rebuilt only when the state holds more types than the layout shows,
                // e.g. two initial tabs grow to five once three categories load; the listener is
                // attached after all tabs are added.
                if (b.tabLayout.tabCount < backgroundTypes.size) {
                    b.tabLayout.removeAllTabs()
                    b.tabLayout.clearOnTabSelectedListeners()
                    backgroundTypes.forEach { type ->
                        val selectedTab = b.tabLayout.newTab()
                        selectedTab.text = type.name
                        b.tabLayout.addTab(selectedTab)
                    }
                    b.tabLayout.addOnTabSelectedListener(TabSelectedListener(fragment))
                }
                // Selecting only on a mismatch avoids reselecting the same tab on every emission.
                if (b.tabLayout.selectedTabPosition != state.selectedTabIndex) b.tabLayout.getTabAt(state.selectedTabIndex)?.select()
                // selectedTabIndex indexes backgroundTypes directly, so it must stay within that
                // list.
                val currentSelectedType = backgroundTypes[state.selectedTabIndex]
                fragment.backgroundSelectionController.setBackgroundType(currentSelectedType)
                fragment.backgroundSelectionController.setSelectedItemId(selectedBackground)
            }
            val opacity = state.opacity
            val blur = state.blur
            // Process selected item change
            if (state.selectedItemId != null) {
                val selectedType = state.selectedItemId.first
                val selectedId = state.selectedItemId.second
                // Photo backgrounds take blur plus transform info, defaulting to a fresh
                // SnapTransformInfo; color backgrounds take opacity instead.
                if (selectedType is BackgroundType.PhotoType) b.layerView.setPhotoBackground(selectedId, blur, state.backgroundInfo ?: SnapTransformInfo(), BackgroundEditCallbacks(fragment)) else if (selectedType is BackgroundType.ColorType) b.layerView.setColorBackground(selectedId, opacity)
            }
            // Update background level slider
            if (state.selectedItemId != null) {
                // The one slider shows opacity for color types and blur for every other type.
                if (state.selectedItemId.first is BackgroundType.ColorType) {
                    b.label.text = fragment.getString(R.string.common_opacity)
                    b.slider.value = opacity
                } else {
                    b.label.text = fragment.getString(R.string.common_blur)
                    b.slider.value = blur
                }
            }
            // Show the save result once, then reset the flag
            if (state.shouldShowSaveImagePopup) {
                fragment.activity?.let { if (it is BaseActivity) it.showSaveImageDoneDialog(state.saveImageResult) }
                // Clearing the flag stops the dialog from showing again on the next emission.
                fragment.viewModel.uiState.update {
                    it.copy(
                        shouldShowSaveImagePopup = false
                    )
                }

                // Increase the number of saved images removed the background
                var savedAmount = NavigationHelper.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).run { getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0) + 1 }
                // Each counter is read, incremented, then written back, e.g. a stored 4 becomes 5.
                NavigationHelper.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("SAVED_REMOVE_BG_IMAGE_COUNT", savedAmount).apply()
                val isSampleImage = (fragment.activity as? BaseActivity)?.isSampleImage == true
                // SAVED_REMOVE_BG_IMAGE_COUNT grows on every save, but SAVED_IMAGE_COUNT only when
                // the activity is not showing a sample image.
                if (!isSampleImage) {
                    savedAmount = NavigationHelper.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).run { getInt("SAVED_IMAGE_COUNT", 0) + 1 }
                    NavigationHelper.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("SAVED_IMAGE_COUNT", savedAmount).apply()
                }
            }
            // LoadingView
            state.progressLoading?.let { loading ->
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // A progress of 0 is passed as null.
                    ShowLoadingCoroutine(loading.progress.takeIf { it != 0 }, fragment)()
                }
            } ?: fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                HideLoadingCoroutine(fragment)()
            }

            // A null objectInfo resets the object layer to a default transform.
            b.layerView.objectLayerView.setTransformInfo(state.objectInfo ?: SnapTransformInfo())

            fragment.updateButtonStates()
        }
    }
}
