/*
 * Saves one app's icon for the installed-apps list. When invoked with a scope, it takes the
 * fragment's context, the app's icon and a composite name, then runs AppIconSaver on the IO
 * dispatcher and suspends until that finishes.
 */
package app.scan

import app.icons.AppIconSaver
import appinfo.AppInfo
import com.example.softwareupdate.ui.apps.InstalledAppsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstalledAppIconLoader(
    private val fragment: InstalledAppsFragment,
    private val app: AppInfo
) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: InstalledAppsFragment, app: AppInfo, continuation: Any?) : this(fragment, app)

    /**
     * Runs [AppIconSaver] on the IO dispatcher for the app's icon, named
     * "appName_packageName_size".
     */
    override suspend fun invoke(scope: CoroutineScope) {
                val context = fragment.requireContext()
                val appIcon = app.icon
                // For appName "Maps", packageName "pkg.maps" and size "12 MB", this gives
                // "Maps_pkg.maps_12 MB"; any null field would appear as the text "null".
                val componentName = "${app.appName}_${app.packageName}_${app.size}"
                withContext(
                    Dispatchers.IO,
                    AppIconSaver(
                        context,
                        appIcon,
                        componentName
                    )
                )
        }
}
