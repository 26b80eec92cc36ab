package app.scan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.example.softwareupdate.ui.apps.InstalledAppsFragment
import kotlinx.coroutines.flow.Flow

class InstalledAppsLifecycleCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<Any?>,
    private val fragment: InstalledAppsFragment
) {

    /**
     * Runs an [InstalledAppsCollector] each time the owner's lifecycle reaches STARTED.
     */
    public final suspend fun invokeSuspend() {
                // The block is cancelled when the lifecycle drops below STARTED and rerun on
                // return, so the flow is collected anew each time.
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // this is the repeat block's scope, which is cancelled with it.
                    InstalledAppsCollector(
                        flow,
                        fragment
                    ).invokeSuspend(this)
                }
        }
}
