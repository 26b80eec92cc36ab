/*
 * Reports device storage and screen figures. The two suspend methods build a StatFs for the data
 * directory on the IO dispatcher and format a byte count, while the screen methods fill
 * DisplayMetrics from the default display of the WindowManager passed in.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeviceInfo(val context: Context, val activityManager: ActivityManager, val windowManager: WindowManager) {

    suspend fun getAvailableStorage(): String {
        val statFs = withContext(Dispatchers.IO) { StatFs(Environment.getDataDirectory().path) }
        val availableBytes = statFs.availableBytes.toFloat()
        // Bytes are divided by 1024^3 and shown to two decimals, and the English locale keeps a
        // dot separator, so 5368709120 bytes gives "5.00 GB".
        return String.format(Locale.ENGLISH, "%.2f", availableBytes / (1024 * 1024 * 1024)) + " GB"
    }

    suspend fun getTotalStorage(): String {
        val statFs = withContext(Dispatchers.IO) { StatFs(Environment.getDataDirectory().path) }
        val availableBytes = statFs.totalBytes.toFloat()
        return String.format(Locale.ENGLISH, "%.2f", availableBytes / (1024 * 1024 * 1024)) + " GB"
    }

    fun getScreenSize(): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels // высота
        val width = displayMetrics.widthPixels // ширина
        // Width comes first in the pair, even though height is read first.
        return Pair(width, height)
    }

    /**
     * Screen diagonal in inches, from the pixel size and the density of each axis, e.g. "6.1\"".
     */
    fun getScreenInches(): String {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Each axis uses its own density: 1080 px at 400 xdpi is 2.7 in and 2340 px at 400 ydpi is
        // 5.85 in, so the hypotenuse of about 6.44 gives 6.4".
        val inches = Math.hypot((metrics.widthPixels / metrics.xdpi).toDouble(), (metrics.heightPixels / metrics.ydpi).toDouble())
        return String.format(Locale.ENGLISH, "%.1f\"", inches)
    }


}
