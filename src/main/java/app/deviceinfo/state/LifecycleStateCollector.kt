/*
 * Collects the flow into the fragment only while the owner is at least STARTED; repeatOnLifecycle
 * cancels the emitter when the owner drops below that state.
 */
package app.deviceinfo.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleStateCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<*>,
    private val fragment: com.example.softwareupdate.ui.device_info.DeviceInfoFragment
) {
    suspend fun collect() {
        // Collection restarts each time the lifecycle reaches STARTED
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            DeviceInfoEmitter(flow, fragment).emit(this)
        }
    }
}
