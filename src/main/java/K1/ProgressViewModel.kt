package K1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.progress.ProgressCounter
import app.ui.ServiceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Splash progress: from its creation it counts 0 to 100 into progressFlow (ServiceProvider kind 7,
 * starting at 0) through ProgressCounter, which takes it as its holder.
 */
class ProgressViewModel : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val progressFlow: Lazy<MutableStateFlow<Int>> = lazy(ServiceProvider(7) as () -> MutableStateFlow<Int>)

    init {
        viewModelScope.launch { ProgressCounter(this@ProgressViewModel).count() }
    }
}
