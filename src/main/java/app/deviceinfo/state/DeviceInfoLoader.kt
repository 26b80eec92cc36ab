/*
 * Builds a DeviceInfo snapshot from the Android version, processor, memory, storage, device id,
 * hardware and screen readings, then publishes it through the provider's state. load reads
 * provider.deviceInfo once and uses it for memory, storage, context and screen queries. It reads
 * the processor text on the IO dispatcher, and writes the result last, so observers see only a
 * complete snapshot.
 */
package app.deviceinfo.state

import android.app.ActivityManager
import android.os.Build
import android.provider.Settings
import app.deviceinfo.state.DeviceInfoViewModel as DeviceInfoProvider
import app.device.MemInfoReader
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.DeviceInfoUpdate

class DeviceInfoLoader(
    private val provider: DeviceInfoProvider
) {
    suspend fun load() {
        val info = provider.deviceInfo

        val version = Build.VERSION.SDK_INT
        // Paired SDK levels such as 24 and 25 share one name; any level outside 24..35, for
        // example 23 or 36, becomes "Unknown".
        val codeName = when (version) {
            24, 25 -> "Nougat"
            26, 27 -> "Oreo"
            28 -> "Pie"
            29 -> "Quince Tart"
            30 -> "Red Velvet Cake"
            31, 32 -> "Snow Cone"
            33 -> "Tiramisu "
            34 -> "Upside Down Cake"
            35 -> "Vanilla Ice Cream"
            else -> "Unknown"
        }

        // Uses the same grouping as the code name, so both strings always describe the same
        // release.
        val releaseDate = when (version) {
            24, 25 -> "5 December 2016"
            26, 27 -> "21 August 2017"
            28 -> "6 August 2018"
            29 -> "3 September 2019"
            30 -> "8 September 2020"
            31, 32 -> "4 October 2021"
            33 -> "15 August 2022"
            34 -> "4 October 2023"
            35 -> "15 October 2024"
            else -> "Unknown"
        }

        // The result is cast to String, so a non-String value from MemInfoReader throws
        // ClassCastException here.
        val processor = withContext(Dispatchers.IO, MemInfoReader(2, null) as suspend CoroutineScope.() -> Any) as String
        // apply lets getMemoryInfo fill the new MemoryInfo in place; for example, an availMem of
        // 3221225472 bytes becomes "3.00 GB" below.
        val memInfo = ActivityManager.MemoryInfo().apply {
            info.activityManager.getMemoryInfo(this)
        }
        // Available memory converted from bytes to GB
        val memoryStr = "%.2f".format(Locale.ENGLISH, memInfo.availMem / (1024f * 1024f) / 1024).plus(" GB")
        val totalStorage = info.getTotalStorage()
        val freeStorage = info.getAvailableStorage()
        val androidId = Settings.Secure.getString(info.context.contentResolver, Settings.Secure.ANDROID_ID)
        // The elvis operator covers a null from the platform field.
        val hardware = Build.HARDWARE ?: "Unknown"
        // Produces text such as "1080 * 2400".
        val screenSize = "${info.getScreenSize().first} * ${info.getScreenSize().second}"

        val deviceInfo = DeviceInfo(
            androidVersion = codeName,
            releaseDate = releaseDate,
            processor = processor,
            ram = memoryStr,
            internalStorage = totalStorage,
            availableStorage = freeStorage,
            deviceId = androidId,
            hardware = hardware,
            screenSize = screenSize
        )

        // Replaces the state's value with one update that carries both the snapshot and the source
        // object.
        provider.state.value.value = DeviceInfoUpdate(deviceInfo, info)
    }
}
