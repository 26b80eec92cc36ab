/*
 * Collects the flow through SystemUpdateCollector only while the owner is at least STARTED.
 * Collection is cancelled on stop and restarted on each start, and the call suspends until the
 * lifecycle is destroyed.
 */
package app.update.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.example.softwareupdate.ui.system_update.SystemUpdateFragment
import kotlinx.coroutines.flow.Flow

internal class LifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<Any>,
    private val fragment: SystemUpdateFragment
) {
    suspend fun collectWhenStarted() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SystemUpdateCollector(this, flow, fragment).collectState()
        }
    }
}
