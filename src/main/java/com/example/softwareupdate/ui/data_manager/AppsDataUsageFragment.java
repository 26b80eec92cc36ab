/*
 * Lists data usage per app. Two view models are created lazily from activity providers, and the
 * navigation arguments supply currentNetworkDataUsageBytes, which is appended to totalLabel.
 * onFirstViewCreated collects the summary view model's state in the fragment's lifecycle scope.
 * onViewReady sets up appList, collects appsFlow in the view's lifecycle scope and installs the
 * adapter's click handler.
 */
package com.example.softwareupdate.ui.data_manager;

import app.ui.ViewModelProvider;

import app.datausage.ui.UiCallbacks;
import app.datausage.ui.AppsDataUsageFragmentArgs;
import app.datausage.ui.AppsDataUsageBindingInflater;
import app.datausage.ui.AppsUsageStartCollector;
import app.datausage.ui.DialogFactory;
import app.datausage.ui.AppsDataUsageActivityProvider;
import app.datausage.ui.AppsDataUsageViewModel;
import app.datausage.ui.AppsUsageCreateObserver;

import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import app.threads.SharedViewModel;

import com.example.softwareupdate.databinding.FragmentAppsDataUsageBinding;
import com.example.softwareupdate.databinding.AppUsageDetailBinding;

import app.adapters.ProgressAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.screen.BaseBindingFragment;

public final class AppsDataUsageFragment extends BaseBindingFragment<FragmentAppsDataUsageBinding> {

    public final Object dataUsageViewModel;
    public final Object summaryViewModel;
    /**
     * Holds AppsDataUsageFragmentArgs, not a view model; it is read in onViewReady for the total
     * byte count.
     */
    public final NavArgsLazy totalViewModel;
    public final Lazy headerBinding;
    public final Lazy detailAdapter;
    public final Lazy appAdapter;

    public AppsDataUsageFragment() {
        super(AppsDataUsageBindingInflater.INSTANCE);
        AppsDataUsageActivityProvider dataUsageProducer = new AppsDataUsageActivityProvider(this, 0);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.dataUsageViewModel = LazyKt.lazy(lazyMode, new ViewModelProvider(this, dataUsageProducer, 1));
        this.summaryViewModel = LazyKt.lazy(lazyMode, new ViewModelProvider(this, new AppsDataUsageActivityProvider(this, 1), 2));
        this.totalViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AppsDataUsageFragmentArgs.class), new AppsDataUsageActivityProvider(this, 2));
        // The header binding, the detail adapter and the app list adapter are each built by
        // DialogFactory (cases 0 to 2) on first access.
        this.headerBinding = LazyKt.lazy(new DialogFactory(this, 0));
        this.detailAdapter = LazyKt.lazy(new DialogFactory(this, 1));
        this.appAdapter = LazyKt.lazy(new DialogFactory(this, 2));
    }

    /**
     * Divides by 1024 at each step with truncation and reports only the largest whole unit, e.g.
     * 1610612736 bytes gives 1572864 KB, then 1536 MB, then 1 GB, so the result is "1 GB" and the
     * half gigabyte is dropped. Anything under 1024 bytes gives "0 KB".
     */
    public static String formatSize(long j) {
        long j2 = j / 1024;
        long j6 = j2 / 1024;
        long j7 = j6 / 1024;
        if (j7 > 0) {
            return j7 + " GB";
        }
        if (j6 > 0) {
            return j6 + " MB";
        }
        return j2 + " KB";
    }

    @Override
    public final void onFirstViewCreated() {
        MutableStateFlow state = (MutableStateFlow) ((SharedViewModel) ((Lazy) this.summaryViewModel).getValue()).state.getValue();
        StateFlow readOnlyState = FlowKt.asStateFlow(state);
        // Scoped to the fragment's lifecycle rather than the view's, so this collector keeps
        // running across view re-creation until the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AppsUsageCreateObserver(this, readOnlyState, this).invoke(continuation));
    }

    @Override
    public final void onViewReady() {
        FragmentAppsDataUsageBinding binding = (FragmentAppsDataUsageBinding) getBinding();
        // Appends the formatted size to whatever text the layout already holds, separated by a
        // space.
        binding.totalLabel.setText(binding.totalLabel.getText() + " " + formatSize(((AppsDataUsageFragmentArgs) this.totalViewModel.getValue()).currentNetworkDataUsageBytes));
        FragmentAppsDataUsageBinding listBinding = (FragmentAppsDataUsageBinding) getBinding();
        requireContext();
        RecyclerView redBoxList = listBinding.appList;
        redBoxList.setLayoutManager(new LinearLayoutManager(requireContext()));
        Lazy adapterHolder = this.appAdapter;
        redBoxList.setAdapter((ProgressAdapter) adapterHolder.getValue());
        // Declares that item changes do not resize the list, which lets RecyclerView skip
        // re-measuring itself.
        redBoxList.setHasFixedSize(true);
        MutableStateFlow state = (MutableStateFlow) ((AppsDataUsageViewModel) ((Lazy) this.dataUsageViewModel).getValue()).appsFlow.getValue();
        StateFlow readOnlyState = FlowKt.asStateFlow(state);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Tied to the view lifecycle, so this collection stops when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AppsUsageStartCollector(viewLifecycleOwner, readOnlyState, this).invoke(continuation));
        ((AppUsageDetailBinding) this.headerBinding.getValue()).appName.setSelected(true);
        ((ProgressAdapter) adapterHolder.getValue()).getClass();
        ((ProgressAdapter) adapterHolder.getValue()).clickHandler = new UiCallbacks(this, 0);
    }
}
