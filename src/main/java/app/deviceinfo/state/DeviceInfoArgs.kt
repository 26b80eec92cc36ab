package app.deviceinfo.state

/**
 * Builds the appinfo.DeviceInfo snapshot under the argument names DeviceInfoLoader passes (the
 * Java constructor takes them by position).
 */
internal fun DeviceInfo(
    androidVersion: String,
    releaseDate: String,
    processor: String,
    ram: String,
    internalStorage: String,
    availableStorage: String,
    deviceId: String?,
    hardware: String,
    screenSize: String
) = appinfo.DeviceInfo(androidVersion, releaseDate, processor, ram, internalStorage, availableStorage, deviceId, hardware, screenSize)
