package state

import android.os.Build
import app.icons.UiState
import app.model.DeviceDetails
import appinfo.DeviceInfo

/**
 * The loaded state of the device screens: the snapshot of DeviceInfoLoader with the screen
 * diagonal of [device], the cores, the kernel and the build number.
 */
internal fun DeviceInfoUpdate(info: DeviceInfo, device: app.device.DeviceInfo): UiState = UiState.Success(
    DeviceDetails(
        brand = info.manufacturer,
        model = info.model,
        cpuModel = info.hardware ?: "Unknown",
        cpuCores = "${Runtime.getRuntime().availableProcessors()} cores",
        ramSize = info.totalRam,
        storageSize = info.totalStorage,
        screenSize = device.getScreenInches(),
        screenResolution = info.resolution,
        androidVersion = info.osVersion,
        kernelVersion = System.getProperty("os.version") ?: "Unknown",
        buildNumber = Build.DISPLAY
    )
)
