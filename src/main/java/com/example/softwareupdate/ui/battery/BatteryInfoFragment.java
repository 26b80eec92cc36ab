package com.example.softwareupdate.ui.battery;

import battery.BatteryBindingInflater;
import battery.BatteryReceiver;
import battery.BatteryStateCollector;
import battery.BatteryViewModel;
import battery.FragmentProducer;
import battery.ViewModelInitializer;

import core.LazyMode;
import core.LazyValue;

import helpers.Lazies;

import receivers.ReceiverCompat;

import runtime.Checks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.Launcher;

import flow.MutableState;
import flow.ReadOnlyState;

import base.BaseFragment;

/**
 * Shows battery state from the BATTERY_CHANGED broadcast. The receiver is registered when the view
 * is ready and unregistered when it is destroyed.
 */
public final class BatteryInfoFragment extends BaseFragment {

    public final BatteryReceiver batteryReceiver = new BatteryReceiver(this, 0);
    public final Object viewModel;

    public BatteryInfoFragment() {
        super(BatteryBindingInflater.INSTANCE);
        FragmentProducer ownerProducer = new FragmentProducer(this, 0);
        this.viewModel = Lazies.of(LazyMode.NONE, new ViewModelInitializer(this, ownerProducer, 0));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        try {
            // BATTERY_CHANGED is sticky, so registration returns the last broadcast and the first
            // update needs no wait. Any failure here is swallowed, and the screen then relies on
            // the collector alone.
            Intent registerReceiver = ReceiverCompat.registerReceiver(requireContext(), this.batteryReceiver,
                    new IntentFilter("android.intent.action.BATTERY_CHANGED"), 4);
            BatteryViewModel batteryViewModel = (BatteryViewModel) ((LazyValue) this.viewModel).getValue();
            Context requireContext = requireContext();
            Checks.checkNotNullValue(requireContext, "requireContext(...)");
            batteryViewModel.update(requireContext, registerReceiver);
        } catch (Exception unused) {
        }
        MutableState state = (MutableState) ((BatteryViewModel) ((LazyValue) this.viewModel).getValue()).state.getValue();
        ReadOnlyState readOnlyState = new ReadOnlyState(state);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Checks.checkNotNullValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null,
                new BatteryStateCollector(viewLifecycleOwner, null, readOnlyState, this), 3);
    }

    @Override
    public final void onDestroyView() {
        // Unregistering a receiver that was never registered throws, which happens when
        // registration above failed. The catch keeps super.onDestroyView() reachable.
        try {
            requireContext().unregisterReceiver(this.batteryReceiver);
        } catch (Exception unused) {
        }
        super.onDestroyView();
    }
}
