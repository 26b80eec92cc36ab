/*
 * Shows app scan results: onViewReady fills three counters from two lazily built lists and wires
 * the next button, while onFirstViewCreated hides the result layout and collects AppScanner's
 * work, emitted on the IO dispatcher, through ScanningLifecycleCollector. queryAppBytes reads a
 * package's storage use, and formatSize turns a byte count into text.
 */
package com.example.softwareupdate.ui.apps

import actions.FragmentAction
import android.app.usage.StorageStatsManager
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.storage.StorageManager
import androidx.lifecycle.lifecycleScope
import com.example.softwareupdate.databinding.FragmentScanningBinding
import kotlinx.coroutines.flow.flow
import app.icons.DebouncedClickListener
import app.icons.ViewUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.savedstate.ListInitializer
import app.scan.AppScanner
import app.scan.ScanningBindingInflater
import app.scan.ScanningLifecycleCollector
import app.screen.BaseBindingFragment
import app.ui.ServiceProvider

class ScanningFragment : BaseBindingFragment<FragmentScanningBinding>(ScanningBindingInflater.INFLATER) {
    lateinit var storageStatsManager: StorageStatsManager
    /**
     * Built by ServiceProvider on first read and cached after that, and onViewReady is where that
     * first read happens.
     */
    val installedApps: MutableList<Any?> by lazy(ServiceProvider(18) as () -> MutableList<Any?>)
    val systemApps: MutableList<Any?> by lazy(ServiceProvider(19) as () -> MutableList<Any?>)

    /**
     * Each 1024 step truncates, so 1,610,612,736 bytes gives 1,572,864 KB, then 1536 MB, then 1
     * GB, and returns "1 GB"; anything under 1024 bytes gives "0 KB".
     */
    fun formatSize(bytes: Long): String {
        val kb = bytes / 1024L
        val mb = kb / 1024L
        val gb = mb / 1024L
        return if (gb > 0L) "${gb} GB" else if (mb > 0L) "${mb} MB" else "${kb} KB"
    }

    /**
     * Needs an attached context, and exceptions from queryStatsForPackage, such as one for an
     * unknown package, are not caught here.
     */
    fun queryAppBytes(appInfo: ApplicationInfo): Long {
        return if (Build.VERSION.SDK_INT >= 26) {
            if (!::storageStatsManager.isInitialized) {
                storageStatsManager = requireContext().getSystemService("storagestats") as StorageStatsManager
            }
            val stats = storageStatsManager.queryStatsForPackage(
                StorageManager.UUID_DEFAULT,
                appInfo.packageName,
                android.os.Process.myUserHandle()
            )
            // Code, data and cache on internal storage for the current user.
            // dataBytes already includes the cache, so the cache is not added again.
            stats.appBytes + stats.dataBytes
        } else {
            // Below API 26 there is no per-package storage query, so the size reads as 0, which
            // formatSize shows as "0 KB".
            0L
        }
    }

    override fun onViewReady() {
        binding.installedAppsCount.setText(installedApps.size.toString())
        binding.systemAppsCount.setText(systemApps.size.toString())
        // Integer halving, so 7 installed apps show 3.
        binding.updatesCount.setText((installedApps.size / 2).toString())
        binding.nextButton.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 1000L, FragmentAction(this, 19)))
    }

    override fun onFirstViewCreated() {
        ViewUtils.hide(binding.resultLayout)
        val lifecycleCallback = ListInitializer(this, 16)
        val scanningPhaseFlow = AppScanner(this, null)
        // The flow is cold until collected, and flowOn moves only the scanner's emission to IO
        // while collection stays on lifecycleScope's dispatcher.
        val collectedFlow = flow { scanningPhaseFlow.invokeSuspend(this) }.flowOn(Dispatchers.IO)
        // Tied to the fragment's lifecycle, not the view's, and cancelling it also stops the IO
        // upstream.
        lifecycleScope.launch { ScanningLifecycleCollector(this@ScanningFragment, collectedFlow, this@ScanningFragment, lifecycleCallback).invokeSuspend() }
    }

    override fun onDestroyView() {
        (viewModelFactory.value as Handler).removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
