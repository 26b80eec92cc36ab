/*
 * Stores path under PreferenceKeys.ITEM in the holder's data store; an IOException from the edit
 * is caught and not rethrown.
 */
package app.update.async

import androidx.datastore.preferences.core.edit
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

class RequestJob(val repo: UpdateHolder, val path: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repo.dataStore.edit { preferences -> preferences[PreferenceKeys.ITEM] = path }
        } catch (e: IOException) {
            e.toString()
        }
    }
}
