package com.example.softwareupdate.ui.data_manager;

import battery.ViewModelInitializer;

import datamanager.DataManagerBindingInflater;
import datamanager.DataManagerClickAction;
import datamanager.DataManagerCollector;
import datamanager.DataManagerProducer;
import datamanager.DataUsageViewModel;

import core.LazyMode;
import core.LazyValue;

import helpers.Lazies;

import viewutils.ClickUtils;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import databinding.FragmentDataManagerBinding;

import runtime.Checks;

import coroutines.Launcher;

import flow.MutableState;
import flow.ReadOnlyState;

import base.BaseFragment;

/**
 * Summary screen with two cards, each running its own action from a click.
 */
public final class DataManagerFragment extends BaseFragment {

    public long totalBytes;
    public long usedBytes;
    public final Object viewModel;

    public DataManagerFragment() {
        super(DataManagerBindingInflater.INSTANCE);
        DataManagerProducer producer = new DataManagerProducer(this, 0);
        LazyMode lazyMode = LazyMode.NONE;
        this.viewModel = Lazies.of(lazyMode, new ViewModelInitializer(this, producer, 3));
        DataManagerProducer producer2 = new DataManagerProducer(this, 1);
        Lazies.of(lazyMode, new ViewModelInitializer(this, producer2, 4));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        // Both loads are requested on every view creation, before the totals collector starts.
        DataUsageViewModel.load((DataUsageViewModel) ((LazyValue) this.viewModel).getValue(), 0);
        DataUsageViewModel.load((DataUsageViewModel) ((LazyValue) this.viewModel).getValue(), 1);
        FragmentDataManagerBinding binding = (FragmentDataManagerBinding) getBinding();
        TextView secondTitle = ((FragmentDataManagerBinding) getBinding()).secondTitle;
        // Selected state is what lets a marquee-ellipsized TextView scroll; without it, long
        // titles stay cut off.
        for (TextView title : new TextView[]{binding.firstTitle, secondTitle}) {
            title.setSelected(true);
        }
        MutableState state = (MutableState) ((DataUsageViewModel) ((LazyValue) this.viewModel).getValue()).totalsState.getValue();
        ReadOnlyState readOnlyState = new ReadOnlyState(state);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Checks.checkNotNullValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Collects totals in the view's lifecycle scope, so collection is cancelled with the view.
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null,
                new DataManagerCollector(viewLifecycleOwner, null, readOnlyState, this), 3);
        // Each card gets its own 500 ms window and its own action index.
        ClickUtils.setDebouncedClick(((FragmentDataManagerBinding) getBinding()).firstCard, 500L, new DataManagerClickAction(this, 0));
        ClickUtils.setDebouncedClick(((FragmentDataManagerBinding) getBinding()).secondCard, 500L, new DataManagerClickAction(this, 1));
    }
}
