package app.update.async

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * One stored item path: [flow] reads it from the DataStore, [state] keeps the last one read.
 */
class UpdateHolder(val dataStore: DataStore<Preferences>) {
    val flow: Flow<UpdateItem> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { UpdateItem(it[PreferenceKeys.ITEM]) }
    val state = AtomicReference<UpdateItem>()
}

data class UpdateItem(val path: String?)

object PreferenceKeys {
    val ITEM = stringPreferencesKey("item")
}
