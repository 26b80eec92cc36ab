package app.scan

import app.update.async.StateCollector
import com.example.softwareupdate.ui.apps.InstalledAppsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class InstalledAppsCollector(
    private val flow: Flow<Any?>,
    private val fragment: InstalledAppsFragment
) {

    /**
     * Collects the flow into a [StateCollector] bound to the given scope and fragment.
     */
    public final suspend fun invokeSuspend(scope: CoroutineScope) {
                // Suspends until the flow completes. Each call builds its own StateCollector, so
                // lifecycle restarts never share one.
                flow.collect(StateCollector(scope, fragment, 6))
        }
}
