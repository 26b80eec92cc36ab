package com.example.softwareupdate.ui.device_info;

import deviceinfo.DeviceInfoBindingInflater;
import deviceinfo.DeviceInfoViewModel;
import app.deviceinfo.state.LifecycleStateCollector;

import app.screen.BaseBindingFragment;

import app.ui.ComponentProvider;
import app.ui.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.X_2;

import N4.d_2;

import v4.w_2;

import y4.s_2;
import y4.t_2;

public final class DeviceInfoFragment extends BaseBindingFragment {

    public final Object viewModel;

    public DeviceInfoFragment() {
        super(DeviceInfoBindingInflater.INSTANCE);
        ComponentProvider componentProvider = new ComponentProvider(this, 1);
        // The view model is held as a Lazy with NONE thread-safety mode, so it must be first read
        // from one thread only, as onViewReady does here.
        this.viewModel = d_2.z(LazyThreadSafetyMode.NONE, new ViewModelProvider(this,
                componentProvider, 5));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
            s_2 state = (s_2) ((DeviceInfoViewModel) ((Lazy) this.viewModel).getValue()).state.getValue();
            t_2 collector = new t_2(state);
            // The view's lifecycle owner is used rather than the fragment's, because the view can
            // be destroyed and rebuilt while the fragment instance lives on.
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // Collect the state while the view lifecycle is active
            w_2.m(X_2.e(viewLifecycleOwner), null, new LifecycleStateCollector(viewLifecycleOwner, null, collector, this), 3);

    }
}
