package com.example.softwareupdate.ui.settings;

import A3.FragmentResultCallback;
import A3.ResultCallback;

import H1.FragmentSettingsBindingInflater;
import H1.SettingsActionHandler;

import V3.LazyImpl;

import X2.ClickUtils;

import androidx.fragment.app.d0_2;

import d.ResultLauncher;

import k4.Intrinsics;

import s1.FragmentSettingsBinding;
import s1.ItemBinding;

import app.screen.BaseBindingFragment;

public final class SettingsFragment extends BaseBindingFragment {
    public final LazyImpl adapterLazy;
    public final LazyImpl bindingLazy;
    public final LazyImpl helperLazy;
    public final ResultLauncher installLauncher;
    public final ResultLauncher permissionLauncher;
    public final ResultLauncher pickerLauncher;
    public final ResultLauncher settingsLauncher;

    public SettingsFragment() {
        super(FragmentSettingsBindingInflater.INFLATER);
        // All launchers are registered at construction, as AndroidX requires. Keep their order:
        // each launcher's key comes from its registration sequence, so reordering misroutes
        // results pending across recreation.
        ResultLauncher registerForActivityResult = registerForActivityResult(new d0_2(2), new ResultCallback(11));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
        ResultLauncher registerForActivityResult2 = registerForActivityResult(new d0_2(2), new ResultCallback(12));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResult(...)");
        this.installLauncher = registerForActivityResult2;
        this.adapterLazy = new LazyImpl(new SettingsActionHandler(this, 5));
        ResultLauncher registerForActivityResult3 = registerForActivityResult(new d0_2(2), new ResultCallback(13));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult3, "registerForActivityResult(...)");
        this.pickerLauncher = registerForActivityResult3;
        // Unlike the other three, this callback holds the fragment.
        ResultLauncher registerForActivityResult4 = registerForActivityResult(new d0_2(2), new FragmentResultCallback(this, 3));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult4, "registerForActivityResult(...)");
        this.settingsLauncher = registerForActivityResult4;
        this.bindingLazy = new LazyImpl(new SettingsActionHandler(this, 6));
        this.helperLazy = new LazyImpl(new SettingsActionHandler(this, 7));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        FragmentSettingsBinding fragmentSettingsBinding = (FragmentSettingsBinding) getBinding();
        // The language row has a 1000 ms debounce; every other control here uses 500 ms.
        ClickUtils.bindDebouncedClick(fragmentSettingsBinding.languageRow, 1_000L, new SettingsActionHandler(this, 8));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).themeRow, 500L, new SettingsActionHandler(this, 9));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).backButton, 500L, new SettingsActionHandler(this, 10));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).rateRow, 500L, new SettingsActionHandler(this, 0));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).shareRow, 500L, new SettingsActionHandler(this, 1));
        // Reading bindingLazy here builds the item binding on first view creation, before its
        // confirm and cancel buttons get handlers.
        ClickUtils.bindDebouncedClick(((ItemBinding) this.bindingLazy.getValue()).confirmButton, 500L, new SettingsActionHandler(this, 2));
        ClickUtils.bindDebouncedClick(((ItemBinding) this.bindingLazy.getValue()).cancelButton, 500L, new SettingsActionHandler(this, 3));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).privacyRow, 500L, new SettingsActionHandler(this, 4));
    }

}
