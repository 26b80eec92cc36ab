package com.example.softwareupdate.ui.data_manager;

import battery.ViewModelInitializer;

import datamanager.AppClickListener;
import datamanager.AppsDataUsageArgs;
import app.datausage.ui.AppsDataUsageBindingInflater;
import datamanager.AppsDataUsageCollector;
import datamanager.DataUsageInitializer;
import datamanager.DataUsageProducer;
import datamanager.DataUsageViewModel;
import datamanager.SummaryCollector;

import args.ArgumentsLazy;

import core.LazyHolder;
import core.LazyMode;
import core.LazyValue;

import helpers.Lazies;

import summary.SummaryViewModel;

import databinding.FragmentAppsDataUsageBinding;
import databinding.HeaderBinding;

import datausage.AppDataUsageAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import runtime.Checks;
import runtime.ClassRefs;

import coroutines.Launcher;

import flow.MutableState;
import flow.ReadOnlyState;

import base.BaseFragment;

/**
 * Lists data usage per app under a total that is passed in through the arguments.
 */
public final class AppsDataUsageFragment extends BaseFragment {

    public final Object dataUsageViewModel;
    public final Object summaryViewModel;
    public final ArgumentsLazy totalViewModel;
    public final LazyHolder headerBinding;
    public final LazyHolder detailAdapter;
    public final LazyHolder appAdapter;

    public AppsDataUsageFragment() {
        super(AppsDataUsageBindingInflater.INSTANCE);
        DataUsageProducer dataUsageProducer = new DataUsageProducer(this, 0);
        LazyMode lazyMode = LazyMode.NONE;
        this.dataUsageViewModel = Lazies.of(lazyMode, new ViewModelInitializer(this, dataUsageProducer, 1));
        this.summaryViewModel = Lazies.of(lazyMode, new ViewModelInitializer(this, new DataUsageProducer(this, 1), 2));
        this.totalViewModel = new ArgumentsLazy(18, ClassRefs.kotlinClass(AppsDataUsageArgs.class), new DataUsageProducer(this, 2));
        this.headerBinding = new LazyHolder(new DataUsageInitializer(this, 0));
        this.detailAdapter = new LazyHolder(new DataUsageInitializer(this, 1));
        this.appAdapter = new LazyHolder(new DataUsageInitializer(this, 2));
    }

    /**
     * Uses 1024-based units with truncating division, and shows only the largest nonzero unit. For
     * example, 1,610,612,736 bytes gives "1 GB", and anything under 1,024 bytes gives "0 KB".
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
        // Collected in the fragment's lifecycle scope rather than the view's, so this collector
        // outlives view recreation.
        MutableState state = (MutableState) ((SummaryViewModel) ((LazyValue) this.summaryViewModel).getValue()).state.getValue();
        ReadOnlyState readOnlyState = new ReadOnlyState(state);
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new SummaryCollector(this, null, readOnlyState, this), 3);
    }

    @Override
    public final void onViewReady() {
        FragmentAppsDataUsageBinding binding = (FragmentAppsDataUsageBinding) getBinding();
        // Appends to the label's current text, so this must run once per inflated view or the size
        // repeats.
        binding.totalLabel.setText(((Object) ((FragmentAppsDataUsageBinding) getBinding()).totalLabel.getText()) + " " + formatSize(((AppsDataUsageArgs) this.totalViewModel.getValue()).totalBytes));
        FragmentAppsDataUsageBinding listBinding = (FragmentAppsDataUsageBinding) getBinding();
        requireContext();
        RecyclerView redBoxList = listBinding.appList;
        redBoxList.setLayoutManager(new LinearLayoutManager(1));
        LazyHolder adapterHolder = this.appAdapter;
        redBoxList.setAdapter((AppDataUsageAdapter) adapterHolder.getValue());
        // With fixed size set, the list's own size is not recomputed when adapter contents change.
        redBoxList.setHasFixedSize(true);
        MutableState state = (MutableState) ((DataUsageViewModel) ((LazyValue) this.dataUsageViewModel).getValue()).appsState.getValue();
        ReadOnlyState readOnlyState = new ReadOnlyState(state);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Checks.checkNotNullValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Tied to the view's lifecycle, unlike the summary collector, so it is cancelled with the
        // view and relaunched for each new view.
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null,
                new AppsDataUsageCollector(viewLifecycleOwner, null, readOnlyState, this), 3);
        ((HeaderBinding) this.headerBinding.getValue()).title.setSelected(true);
        ((AppDataUsageAdapter) adapterHolder.getValue()).getClass();
        ((AppDataUsageAdapter) adapterHolder.getValue()).onItemClick = new AppClickListener(this, 0);
    }
}
