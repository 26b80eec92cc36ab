/*
 * Splash screen that resolves a ProgressViewModel through a ViewModelLazy and launches a
 * SplashStateCollector over its progress flow in the view's lifecycle scope. It also gives the
 * start button a 500 ms debounced click action. startTime is public and set when the view becomes
 * ready, and the collector is handed this fragment.
 */
package com.example.softwareupdate.ui.splash;

import app.savedstate.ListInitializer;

import androidx.lifecycle.ViewModelLazy;

import I1.SplashBindingInflater;
import I1.SplashProvider;
import I1.SplashStateCollector;

import K1.ProgressViewModel;

import app.icons.DebouncedClickListener;

import app.effects.ViewEffects;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.example.softwareupdate.databinding.FragmentSplashBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.screen.BaseBindingFragment;
import app.views.NavControllerHelper;

public final class SplashFragment extends BaseBindingFragment {
    public long startTime;
    public final ViewModelLazy viewModel$delegate;

    public SplashFragment() {
        super(SplashBindingInflater.INFLATER);
        KClass kClass = Reflection.getOrCreateKotlinClass(ProgressViewModel.class);
        SplashProvider storeProvider = new SplashProvider(this, 0);
        SplashProvider extrasProvider = new SplashProvider(this, 1);
        SplashProvider factoryProvider = new SplashProvider(this, 2);
        // ViewModelLazy takes its arguments in the order class, store, factory, extras. The
        // providers with index 0, 2 and 1 fill those slots, and the view model is resolved on the
        // first getValue().
        this.viewModel$delegate = new ViewModelLazy(kClass, storeProvider, factoryProvider, extrasProvider);
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        // Reset on every onViewReady, before the collector is launched, so it refers to the
        // current view instance.
        this.startTime = System.currentTimeMillis();
        MutableStateFlow progress = (MutableStateFlow) ((ProgressViewModel) this.viewModel$delegate.getValue()).progressFlow.getValue();
        // The collector gets a read-only StateFlow view of the flow, so it cannot emit into the
        // view model's state.
        StateFlow collector = FlowKt.asStateFlow(progress);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The scope belongs to the view lifecycle owner, so this job is cancelled when the view is
        // destroyed, and a new one is launched on the next onViewReady.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashStateCollector(viewLifecycleOwner, collector, this));
        View button = ((FragmentSplashBinding) getBinding()).startButton;
        NavControllerHelper.prepareForClick(button);
        // A fresh LongRef is made each time the button is wired, so its debounce state is not
        // shared with any other listener.
        Ref.LongRef lastClickRef = new Ref.LongRef();
        ListInitializer clickAction = new ListInitializer( this,1);
        button.setOnClickListener(new DebouncedClickListener(lastClickRef, 500L, clickAction));

    }

}
