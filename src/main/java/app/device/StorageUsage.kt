package app.device

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager

internal class StorageUsage(val context: Context) {

    lateinit var storageStatsManager: StorageStatsManager

    /**
     * Each division truncates, so 1536 bytes gives "1 KB", 1.5 GiB gives "1 GB", and anything
     * under 1024 bytes gives "0 KB".
     */
    fun formatSize(size: Long): String {
        val kb = size / 1024
        val mb = kb / 1024
        val gb = mb / 1024
        return when {
            gb > 0 -> "$gb GB"
            mb > 0 -> "$mb MB"
            else -> "$kb KB"
        }
    }

    /**
     * Returns 0 below Android O. The manager is fetched on the first call and reused afterwards.
     */
    fun queryAppSize(info: ApplicationInfo): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!::storageStatsManager.isInitialized) {
                storageStatsManager = (context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager)
            }
            val stats = storageStatsManager.queryStatsForPackage(
                StorageManager.UUID_DEFAULT,
                info.packageName,
                Process.myUserHandle()
            )
            // Code, data and cache bytes on the default volume for the current user.
            // dataBytes already includes the cache, so the cache is not added again.
            stats.appBytes + stats.dataBytes
        } else 0L
    }

}
