/*
 * Keeps the scan flow collected while the owner's lifecycle is at least CREATED, passing the
 * fragment and context through to ScanningCollector.
 */
package app.scan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.softwareupdate.ui.apps.ScanningFragment
import kotlinx.coroutines.flow.Flow

class ScanningLifecycleCollector(
    private val owner: ScanningFragment,
    private val flow: Flow<Any?>,
    private val fragment: ScanningFragment,
    private val context: Any?
) {

    /**
     * Runs a [ScanningCollector] each time the owner's lifecycle reaches CREATED.
     */
    public final suspend fun invokeSuspend() {
                // This call suspends until the lifecycle is destroyed, so invokeSuspend returns
                // only then or on cancellation.
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    ScanningCollector(flow, fragment, context).invokeSuspend(this)
                }
        }
}
