/*
 * Displays device-info state on screen. The constructor sets up a lazily created view model, and
 * onViewReady reads its state flow, wraps it as read-only and starts a coroutine that collects it
 * through LifecycleStateCollector. LifecycleStateCollector also receives this fragment, so updates
 * can reach the fragment. Collection is tied to the view lifecycle rather than to the fragment, so
 * a new collector starts each time the view is rebuilt.
 */
package com.example.softwareupdate.ui.device_info;

import deviceinfo.DeviceInfoBindingInflater;
import app.deviceinfo.state.DeviceInfoViewModel;
import app.deviceinfo.state.LifecycleStateCollector;

import app.screen.BaseBindingFragment;

import app.ui.ComponentProvider;
import app.ui.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.example.softwareupdate.databinding.FragmentDeviceInfoBinding;

import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class DeviceInfoFragment extends BaseBindingFragment<FragmentDeviceInfoBinding> {

    /**
     * Holds a kotlin Lazy but is typed as Object, so every use must cast it back to Lazy before
     * calling getValue.
     */
    public final Object viewModel;

    public DeviceInfoFragment() {
        super(DeviceInfoBindingInflater.INSTANCE);
        ComponentProvider componentProvider = new ComponentProvider(this, 1);
        // LazyThreadSafetyMode.NONE does no locking, so the first getValue must happen on one
        // thread, here the main thread in onViewReady.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this,
                componentProvider, 5));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
            MutableStateFlow state = (MutableStateFlow) ((DeviceInfoViewModel) ((Lazy) this.viewModel).getValue()).state.getValue();
            // Wrapping the mutable flow as a StateFlow gives the collector a read-only view, so it
            // cannot push values back into the view model state.
            StateFlow collector = FlowKt.asStateFlow(state);
            // The view lifecycle owner is used because its scope is cancelled when the view is
            // destroyed, which stops collection while the fragment itself may still exist.
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // Collect the state while the view lifecycle is active
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LifecycleStateCollector(viewLifecycleOwner, collector, this).collect((Continuation) continuation));

    }
}
