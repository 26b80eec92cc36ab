/*
 * Shows the data manager screen with two cards. onViewReady asks the shared view model to refresh
 * twice (arguments 0 and 1), marks both titles selected and collects usageFlow in the view
 * lifecycle scope through DataManagerStartObserver. Each card gets a debounced click action, case
 * 0 for the first and case 1 for the second.
 */
package com.example.softwareupdate.ui.data_manager;

import app.ui.ViewModelProvider;

import datamanager.DataManagerBindingInflater;
import datamanager.DataManagerClickAction;
import app.datausage.ui.DataManagerStartObserver;
import app.datausage.ui.DataManagerActivityProvider;
import app.datausage.ui.AppsDataUsageViewModel;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.LazyKt;

import extensions.ViewExtensions;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.example.softwareupdate.databinding.FragmentDataManagerBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.screen.BaseBindingFragment;

public final class DataManagerFragment extends BaseBindingFragment<FragmentDataManagerBinding> {

    public long totalBytes;
    public long usedBytes;
    public final Object viewModel;

    public DataManagerFragment() {
        super(DataManagerBindingInflater.INSTANCE);
        DataManagerActivityProvider producer = new DataManagerActivityProvider(this, 0);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        // Lazy with NONE, so the view model is built unsynchronized on first getValue(); every use
        // below is on the main thread inside onViewReady.
        this.viewModel = LazyKt.lazy(lazyMode, new ViewModelProvider(this, producer, 3));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        // Both refreshes are requested before collection starts, so the collector sees whatever
        // the view model has produced by then.
        AppsDataUsageViewModel.refresh((AppsDataUsageViewModel) ((Lazy) this.viewModel).getValue(), 0);
        AppsDataUsageViewModel.refresh((AppsDataUsageViewModel) ((Lazy) this.viewModel).getValue(), 1);
        FragmentDataManagerBinding binding = (FragmentDataManagerBinding) getBinding();
        TextView secondTitle = ((FragmentDataManagerBinding) getBinding()).secondTitle;
        // Both titles are marked selected in the same loop.
        for (TextView title : new TextView[]{binding.firstTitle, secondTitle}) {
            title.setSelected(true);
        }
        MutableStateFlow state = (MutableStateFlow) ((AppsDataUsageViewModel) ((Lazy) this.viewModel).getValue()).usageFlow.getValue();
        StateFlow readOnlyState = FlowKt.asStateFlow(state);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DataManagerStartObserver(viewLifecycleOwner, readOnlyState, this).invoke(continuation));
        // Clicks on a card are debounced with a 500 ms interval.
        ViewExtensions.setDebouncedClick(((FragmentDataManagerBinding) getBinding()).firstCard, 500L, new DataManagerClickAction(this, 0));
        ViewExtensions.setDebouncedClick(((FragmentDataManagerBinding) getBinding()).secondCard, 500L, new DataManagerClickAction(this, 1));
    }
}
