/*
 * Writes the picked tab's position into the view model's state. update retries the copy if another
 * writer changed the state in between, so no concurrent change is lost.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.update

/**
 * Keeps the state's selected tab in step with the tab the user picks.
 */
class TabSelectedListener(private val fragment: EditBackgroundFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.uiState.update { it.copy(selectedTabIndex = tab.position) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
