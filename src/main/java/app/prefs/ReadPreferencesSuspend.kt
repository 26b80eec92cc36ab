/*
 * Runs the block on a new MutablePreferences built from a copy of prefs' entries, ignores the
 * block's result and returns the copy.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences

suspend fun ReadPreferencesSuspend(prefs: MutablePreferences, block: suspend (MutablePreferences) -> Any?): MutablePreferences {
    val copy = MutablePreferences(prefs.asMap().toMutableMap(), false)
    block(copy)
    return copy
}
