package com.example.softwareupdate.ui.system_update;

import A0.ListInitializer;

import A1.ComponentProvider;
import A1.ViewModelProvider;

import C1.DeviceInfoState;

import L1.LifecycleCollector;
import L1.SystemUpdateBindingInflater;

import N1.DebouncedClickListener;

import N4.NavControllerHelper;
import N4.ViewBindings;

import V3.LazyMode;
import V3.LazyValue;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.X_2;

import k4.Intrinsics;
import k4.LastClickRef;

import s1.FragmentSystemUpdateBinding;

import v4.Coroutines;

import y4.FlowCollectorAdapter;
import y4.ValueFlow;

import app.screen.BaseBindingFragment;

public final class SystemUpdateFragment extends BaseBindingFragment {
    public final Object viewModel$delegate;

    public SystemUpdateFragment() {
        super(SystemUpdateBindingInflater.INFLATER);
        ComponentProvider componentProvider = new ComponentProvider(this, 4);
        // Declared as Object and cast to LazyValue when it is read in onViewReady.
        this.viewModel$delegate = ViewBindings.lazy(LazyMode.NONE, new ViewModelProvider(this, componentProvider, 7));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        View detailsButton = ((FragmentSystemUpdateBinding) getBinding()).detailsButton;
        ListInitializer clickAction = new ListInitializer( this,6);
        NavControllerHelper.prepareForClick(detailsButton);
        LastClickRef lastClickRef = new LastClickRef();
        detailsButton.setOnClickListener(new DebouncedClickListener(lastClickRef, 500L, clickAction));
        // Reading the delegate here creates the view model on the first view creation.
        ValueFlow stateFlow = (ValueFlow) ((DeviceInfoState) (((LazyValue) this.viewModel$delegate).getValue())).state.getValue();
        FlowCollectorAdapter collector = new FlowCollectorAdapter(stateFlow);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        Coroutines.launch(X_2.e(viewLifecycleOwner), null, new LifecycleCollector(viewLifecycleOwner, null, collector, this), 3);
    }

    /**
     * Opens the device info settings screen. If no activity handles that intent, it opens the main
     * settings screen instead. The fallback is not caught, so its ActivityNotFoundException
     * reaches the caller.
     */
    public final void openDeviceInfo() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.DEVICE_INFO_SETTINGS");
            intent.setFlags(268435456);
            requireContext().startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Intent fallbackIntent = new Intent("android.settings.SETTINGS");
            // Same flags value as the first attempt.
            fallbackIntent.setFlags(268435456);
            requireContext().startActivity(fallbackIntent);
        }
    }
}
