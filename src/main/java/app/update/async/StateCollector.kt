/*
 * Applies each emitted value to target according to mode. Mode 0 replaces an UpdateHolder's
 * current item. Modes 1, 2, 3 and 6 cast the value to UpdateState and render it into the
 * data-usage, device-info, system-update and installed-apps fragments. Any other mode captures the
 * value in an ObjectRef and aborts the flow. The screen modes react to Error, Loading and Success,
 * and a Success with null data renders no values.
 */
package app.update.async

import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast
import com.example.softwareupdate.ui.apps.InstalledAppsFragment
import com.example.softwareupdate.ui.data_manager.DataManagerFragment
import com.example.softwareupdate.ui.device_info.DeviceInfoFragment
import com.example.softwareupdate.ui.system_update.SystemUpdateFragment
import app.screen.BaseBindingFragment as BaseFragment
import app.icons.UiState as UpdateState
import app.icons.ViewUtils
import appinfo.AppInfo
import appinfo.DataUsage as DataMode
import app.model.DeviceDetails
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose behaviour is chosen by [mode]; [target] is the object the collected values are applied to.
 */
class StateCollector(val target: Any?, val mode: Int) : FlowCollector<Any?> {

    /**
     * Lets mode 1 read totalBytes() as a property.
     */
    private val DataMode.totalBytes: Long get() = totalBytes()
    /**
     * Exposes getNavigator() under the name loadingDialog; mode 6 shows and dismisses it through
     * this name.
     */
    private val InstalledAppsFragment.loadingDialog get() = getNavigator()

    /**
     * Drops the scope and uses the fragment as target, so mode alone picks the screen.
     */
    constructor(scope: CoroutineScope, fragment: BaseFragment<*>, mode: Int) : this(fragment, mode)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // CollectUpdatesJob builds this collector with mode 0, so each item its flow emits
            // replaces the holder's state.
            0 -> (target as UpdateHolder).state.set(value as UpdateItem)
            1 -> {
                val state = value as UpdateState
                val fragment = target as DataManagerFragment
                when (state) {
                    is UpdateState.Error -> {
                        // An error shows its message as a long toast; Loading changes nothing.
                        val context = fragment.requireContext()
                        Toast.makeText(context, state.message.toString(), Toast.LENGTH_LONG).show()
                    }
                    is UpdateState.Loading -> {}
                    is UpdateState.Success -> {
                        // A Success with null data leaves the screen as it is.
                        val usage = state.data as DataMode?
                        if (usage != null) {
                            val received = usage.receivedBytes
                            val sent = usage.sentBytes
                            // networkType 1 fills the tvWifi views and totalBytes, 0 fills the
                            // tvMobile views and usedBytes; any other value updates nothing.
                            when (usage.networkType) {
                                1 -> {
                                    ViewUtils.formatFileSize(sent)
                                    ViewUtils.formatFileSize(received)
                                    ViewUtils.formatFileSize(usage.totalBytes)
                                    fragment.totalBytes = usage.totalBytes
                                    fragment.binding().tvWifiTotal.text = ViewUtils.formatFileSize(usage.totalBytes)
                                    fragment.binding().tvWifiReceived.text = ViewUtils.formatFileSize(received)
                                    fragment.binding().tvWifiSent.text = ViewUtils.formatFileSize(sent)
                                }
                                0 -> {
                                    ViewUtils.formatFileSize(sent)
                                    ViewUtils.formatFileSize(received)
                                    ViewUtils.formatFileSize(usage.totalBytes)
                                    fragment.usedBytes = usage.totalBytes
                                    fragment.binding().tvMobileTotal.text = ViewUtils.formatFileSize(usage.totalBytes)
                                    fragment.binding().tvMobileReceived.text = ViewUtils.formatFileSize(received)
                                    fragment.binding().tvMobileSent.text = ViewUtils.formatFileSize(sent)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // Modes 2 and 3 ignore Error and Loading and only render a Success carrying
                // non-null DeviceDetails.
                when (val state = value as UpdateState) {
                    is UpdateState.Error -> {}
                    is UpdateState.Loading -> {}
                    is UpdateState.Success -> {
                        val info = state.data as DeviceDetails?
                        if (info != null) {
                            val fragment = target as DeviceInfoFragment
                            // Example: brand "B" and model "M" show as "B M".
                            fragment.binding().tvDeviceName.text = "${info.brand} ${info.model}"
                            // The processor text is cpuModel, then a comma, then cpuCores, such as
                            // "abc, 8".
                            fragment.binding().tvProcessor.text = "${info.cpuModel}, ${info.cpuCores}"
                            fragment.binding().tvMemory.text = "${info.ramSize}, ${info.storageSize}"
                            fragment.binding().tvScreenSize.text = info.screenSize
                            fragment.binding().tvResolution.text = info.screenResolution
                            fragment.binding().tvAndroidVersion.text = info.androidVersion
                            fragment.binding().tvKernel.text = info.kernelVersion
                        }
                    }
                }
            }
            3 -> {
                when (val state = value as UpdateState) {
                    is UpdateState.Error -> {}
                    is UpdateState.Loading -> {}
                    is UpdateState.Success -> {
                        val info = state.data as DeviceDetails?
                        if (info != null) {
                            // The target is cast only after the data is known to be non-null, so
                            // the cast is skipped for empty results.
                            val fragment = target as SystemUpdateFragment
                            fragment.binding().tvBrand.text = info.brand
                            fragment.binding().tvModel.text = info.model
                            val version = info.androidVersion
                            // Lowercasing with Locale.ROOT keeps the check independent of the
                            // device language.
                            val lower = version.lowercase(Locale.ROOT)
                            // Prefix the version with "Android " unless it already carries it
                            val versionText = if (lower.startsWith("android")) version else null
                            // Example: "android 14" is shown unchanged, while "14" becomes
                            // "Android 14".
                            fragment.binding().tvAndroidVersion.text = versionText ?: "Android ".plus(version)
                            fragment.binding().tvBuildNumber.text = info.buildNumber
                            fragment.binding().tvProcessor.text = "${info.cpuModel}, ${info.cpuCores}"
                            fragment.binding().tvMemory.text = "${info.ramSize}, ${info.storageSize}"
                        }
                    }
                }
            }
            6 -> {
                val state = value as UpdateState
                // Mode 6 casts before branching, so every state needs an InstalledAppsFragment
                // target.
                val fragment = target as InstalledAppsFragment
                when (state) {
                    is UpdateState.Error -> {
                        // Each error first dismisses the dialog, then toasts the message and logs
                        // it under the tag ContentValues.
                        fragment.loadingDialog.dismiss()
                        val context = fragment.requireContext()
                        Toast.makeText(context, state.message.toString(), Toast.LENGTH_LONG).show()
                        Log.e("ContentValues", "installedApps: " + state.message)
                    }
                    is UpdateState.Loading -> fragment.loadingDialog.show()
                    is UpdateState.Success -> {
                        // A Success dismisses the dialog shown during Loading before any list is
                        // built.
                        fragment.loadingDialog.dismiss()
                        val apps = state.data as List<AppInfo>?
                        if (apps != null) {
                            apps.toString()
                            // The view model flag picks the list: only system apps when it is set,
                            // otherwise installed user apps.
                            if (fragment.viewModel.areLoadingSystemApps) {
                                val adapter = fragment.adapter
                                adapter.differ.submitList(apps.filter { it.isSystemApp }, null)
                            } else {
                                val adapter = fragment.adapter
                                // Keep user apps that are still installed, except this app itself
                                val userApps = apps.filter { app ->
                                    if (app.isSystemApp) return@filter false
                                    // getPackageInfo throws NameNotFoundException for a package
                                    // that is not installed, which drops that entry.
                                    try {
                                        fragment.requireContext().packageManager.getPackageInfo(app.packageName, 0)
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        return@filter false
                                    }
                                    // Example: from a system app, an uninstalled user app, this
                                    // app and one other user app, only the last is submitted.
                                    app.packageName != fragment.requireContext().packageName
                                }
                                // Either branch replaces the adapter's list through its differ
                                // with no commit callback.
                                adapter.differ.submitList(userApps, null)
                            }
                        }
                    }
                }
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // Any mode not listed, including 4 and 5, stores the first value in the ObjectRef
                // and cancels, so collection stops after one value.
                throw CancellationException("Flow was aborted, no more elements needed")
            }
        }
    }
}
