/*
 * Runs one of three suspend actions picked by mode and ignores the second argument; mode 0 emits
 * empty preferences into the collector passed as the first argument.
 */
package app.update.async

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Two-argument suspend handler whose behaviour is chosen by [mode].
 */
class ErrorHandlingJob private constructor(val mode: Int, val store: X.L_2?) : suspend (Any?, Any?) -> Any? {

    constructor(mode: Int) : this(mode, null)

    /**
     * Binds a store and fixes mode 1, the branch that asserts store is non-null.
     */
    constructor(store: X.L_2) : this(1, store)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> {
                // Falls back to empty preferences
                (first as FlowCollector<Any?>).emit(emptyPreferences())
                Unit
            }
            1 -> {
                X.L_2.c(store!!)
                Unit
            }
            else -> Z.c_2.a(first as Z.c_2)
        }
    }
}
