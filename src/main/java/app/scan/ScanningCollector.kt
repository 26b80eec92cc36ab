package app.scan

import app.update.async.ScanPollingCollector
import com.example.softwareupdate.ui.apps.ScanningFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ScanningCollector(
    private val flow: Flow<Any?>,
    private val fragment: ScanningFragment,
    private val context: Any?
) {

    /**
     * Collects the flow into a [ScanPollingCollector] bound to the given scope, the fragment
     * and [context].
     */
    public final suspend fun invokeSuspend(scope: CoroutineScope) {
                // Suspends until the flow completes. Each call builds a fresh ScanPollingCollector
                // and passes context through unchanged, even when null.
                flow.collect(
                    ScanPollingCollector(
                        scope,
                        fragment,
                        context as Runnable
                    )
                )
        }
}
