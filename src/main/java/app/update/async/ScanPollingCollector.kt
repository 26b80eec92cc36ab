/*
 * Adapts flow values by the mode in prefs, which each constructor sets: mode 0 forwards
 * preferences as an UpdateItem, mode 1 applies scanned app info to a ScanningFragment and
 * reschedules a poller, mode 2 forwards while recording failures, and other modes forward until a
 * predicate rejects a value.
 */
package app.update.async

import androidx.datastore.preferences.core.Preferences
import app.format.formatSize
import app.icons.ViewUtils
import appinfo.AppInfo
import com.example.softwareupdate.ui.apps.ScanningFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ScanPollingCollector : FlowCollector<Any?> {
    val prefs: Int
    val prefKey: Any?
    val f: Any?

    constructor(scope: CoroutineScope, fragment: ScanningFragment, poller: Runnable) {
        prefs = 1
        f = fragment
        prefKey = poller
    }

    constructor(f: FlowCollector<Any?>, prefKey: Any?, prefs: Int) {
        this.prefs = prefs
        this.f = f
        this.prefKey = prefKey
    }

    constructor(predicate: suspend (Any?) -> Boolean, f: FlowCollector<Any?>) {
        prefs = 3
        prefKey = predicate
        this.f = f
    }

    override suspend fun emit(value: Any?) {
        when (prefs) {
            0 -> {
                val preferences = value as Preferences
                (f as FlowCollector<Any?>).emit(UpdateItem(preferences[PreferenceKeys.ITEM]))
            }
            1 -> {
                val appInfo = value as AppInfo
                val fragment = f as ScanningFragment
                val viewAlive = fragment.isViewAlive()
                val handler = fragment.viewModelFactory as Lazy<android.os.Handler>
                if (viewAlive) {
                    ViewUtils.hide(fragment.binding().progress)
                    // A null token removes every pending callback and message on this handler,
                    // including earlier posts of the poller.
                    handler.value.removeCallbacksAndMessages(null)
                    fragment.binding().size.formatSize(appInfo.size)
                    if (appInfo.isSystemApp) {
                        fragment.systemApps.add(appInfo)
                    } else {
                        fragment.installedApps.add(appInfo)
                    }
                }
                // The poller is queued again 500 ms later even when the view is gone.
                handler.value.postDelayed(prefKey as Runnable, 500L)
            }
            2 -> {
                val lastError = prefKey as Ref.ObjectRef<Throwable?>
                try {
                    (f as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // The error is stored before rethrowing so the ObjectRef's owner can read it
                    // after the flow stops.
                    lastError.element = e
                    throw e
                }
            }
            else -> {
                // Forwards values while the predicate holds, then aborts the flow
                val predicate = prefKey as suspend (Any?) -> Boolean
                // Example: with a predicate of value < 3 and emissions 1, 2, 3, f receives 1 and
                // 2, and the 3 ends the flow.
                if (predicate(value)) {
                    (f as FlowCollector<Any?>).emit(value)
                } else {
                    throw CancellationException("Flow was aborted, no more elements needed")
                }
            }
        }
    }
}
