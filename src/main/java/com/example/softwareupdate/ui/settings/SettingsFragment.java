/*
 * Settings screen that registers four activity-result launchers in the constructor and keeps three
 * lazily built helpers. When the view is ready, it attaches debounced click handlers to the
 * settings rows, the back button and the two buttons of a separate ItemBinding. Every handler and
 * lazy is a SettingsActionHandler that holds this fragment and an index. Indices 5 to 7 back the
 * lazies, and 0 to 4 and 8 to 10 back the clicks, so each index from 0 to 10 is used exactly once.
 */
package com.example.softwareupdate.ui.settings;

import A3.FragmentResultCallback;
import A3.ResultCallback;

import ui.settings.FragmentSettingsBindingInflater;
import ui.settings.SettingsActionHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import X2.ClickUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import com.example.softwareupdate.databinding.FragmentSettingsBinding;
import com.example.softwareupdate.databinding.ItemBinding;

import app.screen.BaseBindingFragment;

public final class SettingsFragment extends BaseBindingFragment {
    public final Lazy customTabsLazy;
    public final Lazy bindingLazy;
    public final Lazy helperLazy;
    public final ActivityResultLauncher installLauncher;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher pickerLauncher;
    public final ActivityResultLauncher settingsLauncher;

    /**
     * All launchers are registered during construction, as required for activity-result
     * registration. The three with ResultCallback(11), (12) and (13) get no reference to the
     * fragment; only settingsLauncher's callback does.
     */
    public SettingsFragment() {
        super(FragmentSettingsBindingInflater.INFLATER);
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(11));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(12));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResult(...)");
        this.installLauncher = registerForActivityResult2;
        this.customTabsLazy = LazyKt.lazy(new SettingsActionHandler(this, 5));
        ActivityResultLauncher registerForActivityResult3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(13));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult3, "registerForActivityResult(...)");
        this.pickerLauncher = registerForActivityResult3;
        // The settings launcher alone passes this fragment, with index 3, into its result
        // callback, so that is the only result handler here that can reach the fragment.
        ActivityResultLauncher registerForActivityResult4 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FragmentResultCallback(this, 3));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult4, "registerForActivityResult(...)");
        this.settingsLauncher = registerForActivityResult4;
        // The ItemBinding whose confirm and cancel buttons are wired in onViewReady; it is created
        // on the first getValue().
        this.bindingLazy = LazyKt.lazy(new SettingsActionHandler(this, 6));
        this.helperLazy = LazyKt.lazy(new SettingsActionHandler(this, 7));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        FragmentSettingsBinding fragmentSettingsBinding = (FragmentSettingsBinding) getBinding();
        // The language row uses a 1000 ms debounce window; every other target in this method uses
        // 500 ms.
        ClickUtils.bindDebouncedClick(fragmentSettingsBinding.languageRow, 1_000L, new SettingsActionHandler(this, 8));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).themeRow, 500L, new SettingsActionHandler(this, 9));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).backButton, 500L, new SettingsActionHandler(this, 10));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).rateRow, 500L, new SettingsActionHandler(this, 0));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).shareRow, 500L, new SettingsActionHandler(this, 1));
        // Reading bindingLazy here forces the item binding to be built during onViewReady. Both
        // reads return the same cached instance, so the two buttons belong to one binding.
        ClickUtils.bindDebouncedClick(((ItemBinding) this.bindingLazy.getValue()).confirmButton, 500L, new SettingsActionHandler(this, 2));
        ClickUtils.bindDebouncedClick(((ItemBinding) this.bindingLazy.getValue()).cancelButton, 500L, new SettingsActionHandler(this, 3));
        ClickUtils.bindDebouncedClick(((FragmentSettingsBinding) getBinding()).privacyRow, 500L, new SettingsActionHandler(this, 4));
    }

}
