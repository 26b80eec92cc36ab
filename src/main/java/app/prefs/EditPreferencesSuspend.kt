/*
 * Runs the suspending block, casts its return value to MutablePreferences, sets b.a to true on it
 * and returns it.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences

suspend fun EditPreferencesSuspend(prefs: MutablePreferences, block: suspend (MutablePreferences) -> Any?): MutablePreferences {
    val result = block(prefs) as MutablePreferences
    result.b.a.set(true)
    return result
}
