/*
 * Passes each UiState from the flow to an AppsDataUsageStateCollector only while the owner is at
 * least STARTED.
 */
package app.datausage.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment
import app.icons.UiState
import kotlinx.coroutines.flow.Flow

class AppsUsageStartCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<UiState>,
    private val fragment: AppsDataUsageFragment
) {
    suspend operator fun invoke() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each restart builds a fresh collector bound to the current repeat scope.
            flow.collect(AppsDataUsageStateCollector(this, fragment, 0))
        }
    }
}
