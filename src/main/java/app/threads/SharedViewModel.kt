package app.threads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.LaunchableAppsFetcher
import app.device.StorageUsage
import app.icons.UiState
import app.ui.ServiceProvider
import appinfo.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity-scoped view model shared by the app-list screens: the launchable apps and the app the
 * user picked. The list starts loading when the view model is created.
 */
@Suppress("UNCHECKED_CAST")
class SharedViewModel internal constructor(private val storageUsage: StorageUsage) : ViewModel() {
    // Starts as Loading (ServiceProvider 9), then holds the app list or the error.
    @JvmField
    val allApps: Lazy<MutableStateFlow<UiState>> = lazy(ServiceProvider(9) as () -> MutableStateFlow<UiState>)

    // The data-usage screens read the same list under this name.
    @JvmField
    val state: Lazy<MutableStateFlow<UiState>> = allApps

    // Starts as an empty AppInfo (ServiceProvider 10).
    @JvmField
    val selectedApp: Lazy<MutableStateFlow<AppInfo>> = lazy(ServiceProvider(10) as () -> MutableStateFlow<AppInfo>)

    init {
        viewModelScope.launch {
            allApps.value.value = try {
                UiState.Success(withContext(Dispatchers.IO, LaunchableAppsFetcher(storageUsage, null) as suspend CoroutineScope.() -> Any?))
            } catch (e: Exception) {
                UiState.Error(null, e.message)
            }
        }
    }
}
