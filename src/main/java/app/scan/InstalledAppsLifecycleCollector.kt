/*
 * Ties collection of the installed-apps flow to a LifecycleOwner. When invoked with a scope, it
 * calls repeatOnLifecycle, which starts a fresh InstalledAppsCollector each time the owner moves
 * to STARTED.
 */
package app.scan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.example.softwareupdate.ui.apps.InstalledAppsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class InstalledAppsLifecycleCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<Any?>,
    private val fragment: InstalledAppsFragment
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: LifecycleOwner, continuation: Any?, flow: Flow<Any?>, fragment: InstalledAppsFragment) : this(owner, flow, fragment)

    /**
     * Runs an [InstalledAppsCollector] each time the owner's lifecycle reaches STARTED.
     */
    override suspend fun invoke(scope: CoroutineScope) {
                // The block is cancelled whenever the owner drops below STARTED, and the flow is
                // collected anew on the next start. The call suspends until the lifecycle is
                // destroyed.
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    InstalledAppsCollector(
                        flow,
                        fragment
                    ).invokeSuspend(this)
                }
        }
}
