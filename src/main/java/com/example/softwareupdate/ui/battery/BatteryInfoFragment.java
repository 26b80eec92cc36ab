/*
 * Shows battery status: onViewReady registers batteryReceiver for the battery-changed broadcast
 * and passes the intent returned by registration straight to the view model. It then collects the
 * view model's state in the view lifecycle scope through BatteryStateCollector. onDestroyView
 * unregisters the receiver before calling super. Errors from registration, the first update and
 * unregistration are swallowed, so the screen still starts collecting.
 */
package com.example.softwareupdate.ui.battery;

import app.ui.BatteryInfoBindingInflater;
import app.ui.DelegatingReceiver;
import battery.BatteryStateCollector;
import app.ui.BatteryInfoViewModel;
import app.ui.ComponentProvider;
import app.ui.ViewModelProvider;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.LazyKt;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.screen.BaseBindingFragment;

public final class BatteryInfoFragment extends BaseBindingFragment {

    public final DelegatingReceiver batteryReceiver = new DelegatingReceiver(this, 0);
    public final Object viewModel;

    public BatteryInfoFragment() {
        super(BatteryInfoBindingInflater.INSTANCE);
        ComponentProvider ownerProducer = new ComponentProvider(this, 0);
        // The view model is created only on first use; NONE skips synchronization, so it must be
        // accessed from a single thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, ownerProducer, 0));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        try {
            // For this sticky broadcast, registration returns the last battery intent, so the
            // first update does not wait for the next broadcast.
            Intent registerReceiver = ContextCompat.registerReceiver(requireContext(), this.batteryReceiver,
                    new IntentFilter("android.intent.action.BATTERY_CHANGED"), 4);
            BatteryInfoViewModel batteryViewModel = (BatteryInfoViewModel) ((Lazy) this.viewModel).getValue();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            batteryViewModel.update(requireContext, registerReceiver);
        } catch (Exception unused) {
        }
        // Collection starts whether or not the try block above succeeded, so the UI shows whatever
        // state the view model already holds.
        MutableStateFlow state = (MutableStateFlow) ((BatteryInfoViewModel) ((Lazy) this.viewModel).getValue()).state.getValue();
        StateFlow readOnlyState = FlowKt.asStateFlow(state);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BatteryStateCollector(viewLifecycleOwner, null, readOnlyState, this));
    }

    @Override
    public final void onDestroyView() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, for
            // example after registration failed; it is caught so super.onDestroyView() still runs.
            requireContext().unregisterReceiver(this.batteryReceiver);
        } catch (Exception unused) {
        }
        super.onDestroyView();
    }
}
