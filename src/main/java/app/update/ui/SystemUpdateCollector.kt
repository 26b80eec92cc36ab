/*
 * Collects the flow with a StateCollector built from the scope, the fragment and 3, and suspends
 * until the flow completes or collection is cancelled.
 */
package app.update.ui

import app.update.async.StateCollector
import com.example.softwareupdate.ui.system_update.SystemUpdateFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class SystemUpdateCollector(
    private val scope: CoroutineScope,
    private val flow: Flow<Any>,
    private val fragment: SystemUpdateFragment
) {
    suspend fun collectState() {
        flow.collect(StateCollector(scope, fragment, 3))
    }
}
