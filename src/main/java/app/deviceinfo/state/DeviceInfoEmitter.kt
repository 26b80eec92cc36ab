/*
 * Collects the given flow, passing each emitted value to a StateCollector built from the caller's
 * scope, the fragment and 2.
 */
package app.deviceinfo.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.update.async.StateCollector

class DeviceInfoEmitter(
    private val stateFlow: Flow<*>,
    private val fragment: com.example.softwareupdate.ui.device_info.DeviceInfoFragment
) {
    suspend fun emit(scope: CoroutineScope) {
        stateFlow.collect(StateCollector(scope, fragment, 2))
    }
}
