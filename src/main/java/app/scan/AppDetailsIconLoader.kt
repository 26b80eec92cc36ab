/*
 * Saves one app's icon for the details screen: when called as a suspend function, it gathers the
 * fragment's context, the icon and a name, then runs AppIconSaver on the IO dispatcher.
 */
package app.scan

import app.icons.AppIconSaver
import appinfo.AppInfo
import com.example.softwareupdate.ui.apps.AppDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppDetailsIconLoader(
    private val fragment: AppDetailsFragment,
    private val app: AppInfo
) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: AppDetailsFragment, app: AppInfo, continuation: Any?) : this(fragment, app)

    /**
     * Runs [AppIconSaver] on the IO dispatcher for the app's icon, named
     * "appName_packageName_size".
     */
    override suspend fun invoke(scope: CoroutineScope) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so this must run while it is.
                val context = fragment.requireContext()
                val appIcon = app.icon
                val componentName = "${app.appName}_${app.packageName}_${app.size}"
                withContext(Dispatchers.IO, AppIconSaver(context, appIcon, componentName))
        }
}
