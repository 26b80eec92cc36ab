/*
 * Passes each UiState from the flow to an AppsDataUsageStateCollector while the owner fragment's
 * lifecycle is at least CREATED.
 */
package app.datausage.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment
import app.icons.UiState
import kotlinx.coroutines.flow.Flow

class AppsUsageCreateObserver(
    private val ownerFragment: AppsDataUsageFragment,
    private val flow: Flow<UiState>,
    private val fragment: AppsDataUsageFragment
) {
    suspend operator fun invoke() {
        // Suspends until the lifecycle is destroyed and restarts collection whenever CREATED is
        // reached again.
        ownerFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect(AppsDataUsageStateCollector(this, fragment, 1))
        }
    }
}
