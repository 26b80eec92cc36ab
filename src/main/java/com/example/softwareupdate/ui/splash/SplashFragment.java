package com.example.softwareupdate.ui.splash;

import A0.ListInitializer;

import A3.ViewModelLazy;

import I1.SplashBindingInflater;
import I1.SplashProvider;
import I1.SplashStateCollector;

import K1.ProgressViewModel;

import N1.DebouncedClickListener;

import N4.NavControllerHelper;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.X_2;

import k4.ClassReference;
import k4.Intrinsics;
import k4.LastClickRef;
import k4.Reflection;

import s1.FragmentSplashBinding;

import v4.Coroutines;

import y4.FlowCollectorAdapter;
import y4.ValueFlow;

import app.screen.BaseBindingFragment;

public final class SplashFragment extends BaseBindingFragment {
    public long startTime;
    public final ViewModelLazy viewModel$delegate;

    public SplashFragment() {
        super(SplashBindingInflater.INFLATER);
        ClassReference kClass = Reflection.getOrCreateKotlinClass(ProgressViewModel.class);
        SplashProvider storeProvider = new SplashProvider(this, 0);
        SplashProvider extrasProvider = new SplashProvider(this, 1);
        SplashProvider factoryProvider = new SplashProvider(this, 2);
        // Arguments go in store, factory, extras order, which differs from the provider index
        // order 0, 2, 1.
        this.viewModel$delegate = new ViewModelLazy(kClass, storeProvider, factoryProvider, extrasProvider);
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        // Reset on every view creation, not at construction.
        this.startTime = System.currentTimeMillis();
        ValueFlow progress = (ValueFlow) ((ProgressViewModel) this.viewModel$delegate.getValue()).progress.getValue();
        FlowCollectorAdapter collector = new FlowCollectorAdapter(progress);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Scoped to the view lifecycle owner, which is also passed to the collector together with
        // this fragment.
        Coroutines.launch(X_2.e(viewLifecycleOwner), null, new SplashStateCollector(viewLifecycleOwner, null, collector, this), 3);
        View button = ((FragmentSplashBinding) getBinding()).startButton;
        NavControllerHelper.prepareForClick(button);
        // Each button gets its own LastClickRef, so its 500 ms debounce window is never shared.
        LastClickRef lastClickRef = new LastClickRef();
        ListInitializer clickAction = new ListInitializer( this,1);
        button.setOnClickListener(new DebouncedClickListener(lastClickRef, 500L, clickAction));

    }

}
