package app.deviceinfo.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.DeviceInfo
import app.icons.UiState
import app.ui.ServiceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Device facts for the device info and system info screens. DeviceInfoLoader fills [state] when
 * the view model is created.
 */
@Suppress("UNCHECKED_CAST")
class DeviceInfoViewModel internal constructor(@JvmField internal val deviceInfo: DeviceInfo) : ViewModel() {
    // Starts as Loading (ServiceProvider 3), then holds the device details.
    @JvmField
    val state: Lazy<MutableStateFlow<UiState>> = lazy(ServiceProvider(3) as () -> MutableStateFlow<UiState>)

    init {
        viewModelScope.launch { DeviceInfoLoader(this@DeviceInfoViewModel).load() }
    }
}
