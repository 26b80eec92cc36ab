package com.example.softwareupdate.ui.splash.onboarding;

import A0.ListInitializer;

import A1.ServiceProvider;

import B1.UiCallbacks;

import B2.OnBoardingClickHandler;

import H2.BackPressHandler;

import J0.OnBoardingPageCallback;

import J1.OnBoardingBindingInflater;

import K1.ProgressViewModel;

import N1.DebouncedClickListener;

import N4.NavControllerHelper;

import V3.LazyImpl;

import W3.ArrayUtils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import k4.LastClickRef;
import k4.Reflection;

import l.CheckableView;

import s1.FragmentOnBoardingBinding;

import app.adapters.OnBoardingAdapter;

import z0.PageBuilder;

import app.screen.BaseBindingFragment;

public final class OnBoardingFragment extends BaseBindingFragment {
    public final LazyImpl adapter$delegate;
    public OnBoardingPageCallback pageChangeListener;
    /**
     * Page applied to the pager on each view setup. It is 0 unless assigned elsewhere.
     */
    public int startPage;

    public OnBoardingFragment() {
        super(OnBoardingBindingInflater.INFLATER);
        Reflection.getOrCreateKotlinClass(ProgressViewModel.class);
        ServiceProvider provider = new ServiceProvider(6);
        this.adapter$delegate = new LazyImpl(provider);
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
            if (startBtn instanceof CheckableView) {
            }
        }
        NavControllerHelper.prepareForClick(startBtn);
        LastClickRef lastClickRef = new LastClickRef();
        startBtn.setOnClickListener(new DebouncedClickListener(lastClickRef, 500L, clickAction));
        // A new listener is created per view. onDestroyView removes and nulls it, so the pager
        // never keeps one from an earlier view.
        this.pageChangeListener = new OnBoardingPageCallback(this);
        
        ViewPager2 pagerView = ((FragmentOnBoardingBinding) getBinding()).viewPager;
        
        LazyImpl lazy = this.adapter$delegate;
        OnBoardingAdapter adapter = (OnBoardingAdapter) lazy.getValue();
        pagerView.setAdapter(adapter);
        // "current_theme" defaults to 1 when unset. A value of 1 selects the first pair of pages,
        // and any other value selects the second. The key and default match SelectThemeFragment.
        int currentTheme = getPreferences().getSharedPrefs().getInt("current_theme", 1);
        List pages = (currentTheme == 1)
                ? ArrayUtils.asList(new Integer[]{Integer.valueOf(2131165461), Integer.valueOf(2131165463)})
                : ArrayUtils.asList(new Integer[]{Integer.valueOf(2131165462), Integer.valueOf(2131165464)});
        // This is the same adapter instance attached above, so the pages are set after setAdapter.
        OnBoardingAdapter value = (OnBoardingAdapter) lazy.getValue();
        ((PageBuilder) (value.pageBuilder.getValue())).setPages(pages, null);
        OnBoardingPageCallback pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            ViewPager2 pager = ((FragmentOnBoardingBinding) getBinding()).viewPager;
            ((ArrayList) pager.i.b).add(pageChangeListener);
        }
        ViewPager2 viewPager = ((FragmentOnBoardingBinding) getBinding()).viewPager;
        int startPage = this.startPage;
        viewPager.b(startPage, false);
        // Registered against the view lifecycle owner, so back handling follows this view rather
        // than the fragment.
        BackPressHandler.register(requireActivity().a(), getViewLifecycleOwner(), new UiCallbacks(this, 4));
    }

    @Override
    public final void onDestroyView() {
        // Removed before super.onDestroyView, while getBinding() still reaches the pager.
        OnBoardingPageCallback pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            ArrayList list = (ArrayList) ((FragmentOnBoardingBinding) getBinding()).viewPager.i.b;
            list.remove(pageChangeListener);
        }
        this.pageChangeListener = null;
        super.onDestroyView();
    }
}
