/*
 * Turns a battery-status Intent into a BatteryInfo, reading level, temperature, voltage, health,
 * technology, charge status and plug type from its extras. Capacity comes from the internal power
 * profile by reflection; when that gives zero or throws, it is estimated from the charge counter
 * and remaining percentage of the BatteryManager passed in. Health, status and plug codes become
 * fixed English labels, with a fallback label for any code not listed.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import appinfo.BatteryInfo

internal class BatteryReader (val batteryManager: BatteryManager) {
    fun getBatteryInfo(context: Context, intent: Intent): BatteryInfo {
        // Level as a percentage of the reported scale, computed in Float: level 45 on scale 100
        // gives 45.0, and a missing level reads as 0.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0).toFloat() / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100) * 100

        // Получение текущей температуры
        val temperature = "${intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10}°C"

        // Получение текущего напряжения
        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)

        // Получение текущего здоровья батареи
        val health = when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Unspecified Failure"
            else -> "Unknown"
        }

        // Получение текущей технологии батареи
        val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "Unknown"

        // Получение ёмкости батареи
        var batteryCapacity = 0.0
        try {
            // Any exception here, whether a missing class or method or a failed cast, is swallowed
            // and leaves the capacity at 0.0, which selects the estimate below.
            val mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
            val powerProfile = mPowerProfile.getConstructor(Context::class.java).newInstance(context)

            batteryCapacity = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getAveragePower", String::class.java)
                .invoke(powerProfile, "battery.capacity") as Double
        } catch (ignored: Exception) {}

        val capacityText = if (batteryCapacity.toInt() == 0) {
            var mAh = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            mAh /= 1000 // the charge counter is in microampere-hours
            val percent = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

            // Long division truncates before scaling, so 2000 mAh at 50% gives 4000, while 3000
            // mAh at 45% gives 66 * 100 = 6600.
            var hours = (mAh / percent * 100).toInt() // rough estimate from the charge counter and the remaining percentage

            " $hours mAh"
        } else {
          " ${batteryCapacity.toInt()} mAh"
        }

        val batteryCapacityFinal = capacityText



        // Получение текущего статуса зарядки устройства
        val statusCode = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        val status = when (statusCode) {
            // Full counts as plugged along with charging, while every other status code reads as
            // unplugged.
            BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL -> "Plugged"
            else -> "Unplugged"
        }

        // Получение текущего типа зарядки устройства
        val plugged = when {
            (statusCode == BatteryManager.BATTERY_STATUS_CHARGING || statusCode == BatteryManager.BATTERY_STATUS_FULL) -> {
                // The plug source is only read while charging or full, and a missing extra (-1) or
                // an unlisted source gives "Unknown charging".
                when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
                    BatteryManager.BATTERY_PLUGGED_AC -> "AC"
                    BatteryManager.BATTERY_PLUGGED_USB -> "USB"
                    BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
                    else -> "Unknown charging"
                }
            }
            else -> "Not charging"
        }

        return BatteryInfo(level, temperature, voltage, health, technology, batteryCapacityFinal, status, plugged)
    }
}
