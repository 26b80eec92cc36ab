/*
 * Builds the scan list by asking the package manager for installed applications and keeping those
 * with a launch intent. For each one it builds an AppInfo from its ApplicationInfo, its
 * PackageInfo and a size from the fragment, then emits it into the flow collector one at a time.
 * The fragment must be attached when invokeSuspend starts, because it supplies the context and the
 * size helpers.
 */
package app.scan

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.update.async.PackageFlags
import appinfo.AppInfo
import com.example.softwareupdate.ui.apps.ScanningFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AppScanner(val fragment : ScanningFragment) {

    constructor(fragment: ScanningFragment, continuation: Any?) : this(fragment)

    /**
     * Emits an [AppInfo] for every installed app that has a launch intent, pausing briefly
     * before each one. Apps that fail to load are logged and skipped.
     */
    public final suspend fun invokeSuspend(collector: FlowCollector<AppInfo?>) {
        val context = fragment.requireContext()
        val pm = context.packageManager
        // Android 13 (TIRAMISU) and later take a flags object from PackageFlags, while older
        // releases use the int-flag overload.
        val apps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getInstalledApplications(PackageFlags.applicationInfoFlags())
        } else {
            pm.getInstalledApplications(PackageManager.GET_META_DATA)
        }

        for (app in apps) {
            try {
                // Packages with no launchable activity are skipped before any label, icon or size
                // is loaded.
                if (pm.getLaunchIntentForPackage(app.packageName) == null) continue
                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pm.getPackageInfo(app.packageName, PackageFlags.packageInfoFlags())
                } else {
                    pm.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
                }

                val appInfo = AppInfo().apply {
                    this.packageName = app.packageName
                    this.appName = app.loadLabel(pm).toString()
                    this.icon = app.loadIcon(pm)
                    // A null versionName becomes "Unknown", so AppInfo always gets a non-null
                    // version name.
                    this.versionName = packageInfo.versionName ?: "Unknown"
                    this.installDate = packageInfo.firstInstallTime
                    // longVersionCode exists from Android 9 (P) onward; earlier releases widen the
                    // int versionCode instead.
                    this.versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        packageInfo.longVersionCode
                    } else packageInfo.versionCode.toLong()
                    this.isSystemApp = (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                }

                appInfo.size = fragment.formatSize(fragment.queryAppBytes(app))

                // delay is also a cancellation point: on cancellation it throws
                // CancellationException, which the catch below rethrows.
                delay(150)

                collector.emit(appInfo)
            } catch (e: Exception) {
                // Cancellation (a closed screen or a collector that stopped early) ends the scan.
                if (e is CancellationException) throw e
                Log.e(
                    "ContentValues",
                    "Error processing app ${app.packageName}: ${e.message}"
                )
            }
        }
    }
}
