/*
 * Builds the objects behind Koin definitions, with one builder per index. A builder takes its
 * dependencies from the same scope through scope.get, so each needed type must be registered
 * there, or resolution fails when the builder runs. System services come from the scope's
 * androidContext. An index with no branch throws IllegalArgumentException.
 */
package app.lambdas

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.NetworkStatsManager
import android.app.usage.UsageStatsManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.view.WindowManager
import app.datausage.ui.AppsDataUsageViewModel
import app.device.BatteryReader
import app.device.DeviceInfo
import app.device.StatsManagers
import app.device.StorageUsage
import app.deviceinfo.state.DeviceInfoViewModel
import app.threads.SharedViewModel
import app.ui.BatteryInfoViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies of AppModules, chosen by [index]: 11-17 system services, 23-25 and 9 the
 * data sources, 19-22 the view models.
 */
class IndexedLambda(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (index) {
        // Built from the two stats services the scope resolves, such as those that indexes 15 and
        // 12 create.
        9 -> StatsManagers(scope.get<NetworkStatsManager>(), scope.get<UsageStatsManager>())
        11 -> scope.androidContext().getSystemService(AppOpsManager::class.java)
        12 -> scope.androidContext().getSystemService(UsageStatsManager::class.java)
        13 -> scope.androidContext().getSystemService(ActivityManager::class.java)
        14 -> scope.androidContext().getSystemService(BatteryManager::class.java)
        15 -> scope.androidContext().getSystemService(NetworkStatsManager::class.java)
        16 -> scope.androidContext().getSystemService(WindowManager::class.java)
        17 -> scope.androidContext().getSystemService(ConnectivityManager::class.java)
        // Each view model takes one data source from the scope: 19 the BatteryReader of 25, 20 the
        // DeviceInfo of 24, 21 the StorageUsage of 23, 22 the StatsManagers of 9.
        19 -> BatteryInfoViewModel(scope.get<BatteryReader>())
        20 -> DeviceInfoViewModel(scope.get<DeviceInfo>())
        21 -> SharedViewModel(scope.get<StorageUsage>())
        22 -> AppsDataUsageViewModel(scope.get<StatsManagers>())
        23 -> StorageUsage(scope.androidContext())
        24 -> DeviceInfo(scope.androidContext(), scope.get<ActivityManager>(), scope.get<WindowManager>())
        25 -> BatteryReader(scope.get<BatteryManager>())
        else -> throw IllegalArgumentException("No Koin definition body $index")
    }
}
