/*
 * System update screen with a 500 ms debounced details button and a DeviceInfoViewModel whose
 * state flow a LifecycleCollector collects in the view's lifecycle scope. openDeviceInfo opens the
 * device-info settings page and falls back to the general settings page.
 */
package com.example.softwareupdate.ui.system_update;

import app.savedstate.ListInitializer;

import app.ui.ComponentProvider;
import app.ui.ViewModelProvider;

import app.deviceinfo.state.DeviceInfoViewModel;

import app.update.ui.LifecycleCollector;
import L1.SystemUpdateBindingInflater;

import app.icons.DebouncedClickListener;

import app.effects.ViewEffects;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.example.softwareupdate.databinding.FragmentSystemUpdateBinding;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.screen.BaseBindingFragment;
import app.views.NavControllerHelper;

public final class SystemUpdateFragment extends BaseBindingFragment<FragmentSystemUpdateBinding> {
    /**
     * Declared as Object but holds a Kotlin Lazy, which is cast back at use.
     * LazyThreadSafetyMode.NONE skips synchronization, so it must be read from a single thread;
     * here that read happens in onViewReady.
     */
    public final Object viewModel$delegate;

    public SystemUpdateFragment() {
        super(SystemUpdateBindingInflater.INFLATER);
        ComponentProvider componentProvider = new ComponentProvider(this, 4);
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, componentProvider, 7));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        View detailsButton = ((FragmentSystemUpdateBinding) getBinding()).detailsButton;
        ListInitializer clickAction = new ListInitializer( this,6);
        NavControllerHelper.prepareForClick(detailsButton);
        Ref.LongRef lastClickRef = new Ref.LongRef();
        detailsButton.setOnClickListener(new DebouncedClickListener(lastClickRef, 500L, clickAction));
        MutableStateFlow stateFlow = (MutableStateFlow) ((DeviceInfoViewModel) ((Lazy) this.viewModel$delegate).getValue()).state.getValue();
        StateFlow collector = FlowKt.asStateFlow(stateFlow);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The lambda is the coroutine body. Each launch builds a new LifecycleCollector for the
        // current view owner and runs collectWhenStarted with the coroutine's continuation.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LifecycleCollector(viewLifecycleOwner, collector, this).collectWhenStarted((Continuation) continuation));
    }

    /**
     * If no activity handles DEVICE_INFO_SETTINGS, the ActivityNotFoundException is caught and the
     * general settings action is started with the same flags. An exception from that second start
     * is not caught, and requireContext() throws if the fragment is not attached.
     */
    public final void openDeviceInfo() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.DEVICE_INFO_SETTINGS");
            intent.setFlags(268435456);
            requireContext().startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Intent fallbackIntent = new Intent("android.settings.SETTINGS");
            fallbackIntent.setFlags(268435456);
            requireContext().startActivity(fallbackIntent);
        }
    }
}
