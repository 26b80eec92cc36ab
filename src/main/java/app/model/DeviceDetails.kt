package app.model

/**
 * What the device info and system info screens show.
 */
data class DeviceDetails(
    val brand: String,
    val model: String,
    val cpuModel: String,
    val cpuCores: String,
    val ramSize: String,
    val storageSize: String,
    val screenSize: String,
    val screenResolution: String,
    val androidVersion: String,
    val kernelVersion: String,
    val buildNumber: String
)
