/*
 * Onboarding screen that fills a ViewPager2 with two pages chosen by the stored theme, wires the
 * skip and start buttons, and adds a back-press callback. pageChangeListener is created and
 * registered in onViewReady, then unregistered and set to null in onDestroyView, so it is non-null
 * only while a view exists. startPage is the item the pager opens at; it defaults to 0 and is
 * never written in this class.
 */
package com.example.softwareupdate.ui.splash.onboarding;

import app.savedstate.ListInitializer;

import app.ui.ServiceProvider;

import app.datausage.ui.UiCallbacks;

import B2.OnBoardingClickHandler;

import androidx.activity.OnBackPressedDispatcherKt;

import J0.OnBoardingPageCallback;

import J1.OnBoardingBindingInflater;

import K1.ProgressViewModel;

import app.icons.DebouncedClickListener;

import app.effects.ViewEffects;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.AsyncListDiffer;

import com.example.softwareupdate.databinding.FragmentOnBoardingBinding;

import app.adapters.OnBoardingAdapter;


import app.screen.BaseBindingFragment;
import app.views.NavControllerHelper;

public final class OnBoardingFragment extends BaseBindingFragment {
    /**
     * Built lazily from ServiceProvider(6). The same adapter instance is read twice, once for
     * setAdapter and once for submitList.
     */
    public final Lazy adapter$delegate;
    public OnBoardingPageCallback pageChangeListener;
    public int startPage;

    public OnBoardingFragment() {
        super(OnBoardingBindingInflater.INFLATER);
        Reflection.getOrCreateKotlinClass(ProgressViewModel.class);
        ServiceProvider provider = new ServiceProvider(6);
        this.adapter$delegate = LazyKt.lazy(provider);
    }

    
    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        View skipBtn = ((FragmentOnBoardingBinding) getBinding()).skipButton;
        NavControllerHelper.prepareForClick(skipBtn);
        OnBoardingClickHandler skipClickHandler = new OnBoardingClickHandler(this, 3);
        skipBtn.setOnClickListener(skipClickHandler);
        View startBtn = ((FragmentOnBoardingBinding) getBinding()).startButton;
        ListInitializer clickAction = new ListInitializer( this, 2);
        if (!(startBtn instanceof MaterialButton)) {
            if (startBtn instanceof AppCompatButton) {
            }
        }
        NavControllerHelper.prepareForClick(startBtn);
        Ref.LongRef lastClickRef = new Ref.LongRef();
        startBtn.setOnClickListener(new DebouncedClickListener(lastClickRef, 500L, clickAction));
        // A new callback is created for each view, so the one registered below belongs to the
        // current pager.
        this.pageChangeListener = new OnBoardingPageCallback(this);
        
        ViewPager2 pagerView = ((FragmentOnBoardingBinding) getBinding()).viewPager;
        
        Lazy lazy = this.adapter$delegate;
        OnBoardingAdapter adapter = (OnBoardingAdapter) lazy.getValue();
        pagerView.setAdapter(adapter);
        // Theme 1 is also the default when nothing is stored, so a fresh install gets the first
        // pair of pages.
        int currentTheme = getPreferences().getSharedPrefs().getInt("current_theme", 1);
        List pages = (currentTheme == 1)
                ? CollectionsKt.listOf(new Integer[]{Integer.valueOf(2131165461), Integer.valueOf(2131165463)})
                : CollectionsKt.listOf(new Integer[]{Integer.valueOf(2131165462), Integer.valueOf(2131165464)});
        OnBoardingAdapter value = (OnBoardingAdapter) lazy.getValue();
        ((AsyncListDiffer) value.pageBuilder.getValue()).submitList(pages, null);
        OnBoardingPageCallback pageChangeListener = this.pageChangeListener;
        // The field was assigned just above, so in this method the branch always runs.
        if (pageChangeListener != null) {
            ViewPager2 pager = ((FragmentOnBoardingBinding) getBinding()).viewPager;
            pager.registerOnPageChangeCallback(pageChangeListener);
        }
        ViewPager2 viewPager = ((FragmentOnBoardingBinding) getBinding()).viewPager;
        int startPage = this.startPage;
        // smoothScroll is false, so the pager jumps straight to startPage; with the default of 0
        // it shows the first page.
        viewPager.setCurrentItem(startPage, false);
        // The callback is bound to the view lifecycle owner, so it is removed when the view is
        // destroyed. It is enabled from the start, so back presses go to UiCallbacks(this, 4)
        // while the view is alive.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, new UiCallbacks(this, 4));
    }

    @Override
    public final void onDestroyView() {
        // The callback is unregistered and the field cleared before delegating to super, so the
        // next onViewReady starts with null and registers only its own callback.
        OnBoardingPageCallback pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            ((FragmentOnBoardingBinding) getBinding()).viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        this.pageChangeListener = null;
        super.onDestroyView();
    }
}
