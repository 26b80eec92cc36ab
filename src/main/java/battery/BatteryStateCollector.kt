/*
 * A suspend function object that, when invoked, starts collecting the battery StateFlow each time
 * the owner reaches STARTED and cancels that collection when it drops below. Each restart builds a
 * new BatteryInfoUpdater for the fragment, and every emitted state is passed to it together with
 * the collector's continuation.
 */
package battery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.BatteryInfoUpdater
import com.example.softwareupdate.ui.battery.BatteryInfoFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the battery state while the view is at least STARTED; BatteryInfoUpdater renders each value.
 */
class BatteryStateCollector(
    private val owner: LifecycleOwner,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val flow: StateFlow<Any?>,
    private val fragment: BatteryInfoFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val updater = BatteryInfoUpdater(this, null, fragment)
            flow.collect { state -> suspendCoroutineUninterceptedOrReturn<Any?> { updater.invoke(state, it) } }
        }
    }
}
