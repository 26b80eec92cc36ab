/*
 * Hands each UiState from the flow to a StateCollector for the DataManagerFragment while the owner
 * is at least STARTED.
 */
package app.datausage.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.update.async.StateCollector
import com.example.softwareupdate.ui.data_manager.DataManagerFragment
import app.icons.UiState
import kotlinx.coroutines.flow.Flow

class DataManagerStartObserver(
    private val owner: LifecycleOwner,
    private val flow: Flow<UiState>,
    private val fragment: DataManagerFragment
) {
    suspend operator fun invoke(){
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
            // this@repeatOnLifecycle names the repeat scope, which is cancelled when the owner
            // drops below STARTED.
            flow.collect(StateCollector(this@repeatOnLifecycle, fragment, 1))
        }
    }
}
