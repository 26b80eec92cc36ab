/*
 * Shows per-app usage: onViewReady sets the activity's toolbar title from the navigation argument
 * isShowingBatteryUsage, binds the lazily built adapter to usageList, and wires the period
 * selector and three shortcut rows to click handlers. Usage data is loaded only when the app holds
 * usage access for its own package. Loading shows the navigator, then runs LoadUsageTask in the
 * view lifecycle scope, which is cancelled when the view is destroyed.
 */
package com.example.softwareupdate.ui.appusage;

import actions.FragmentClickListener;

import androidx.navigation.NavArgsLazy;

import app.ui.ComponentProvider;

import app.icons.DebouncedClickListener;
import app.icons.ViewUtils;

import helpers.ViewHelper;

import recycler.LifecycleAdapter;

import android.app.AppOpsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.example.softwareupdate.ui.home.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.LongRef;

import androidx.appcompat.widget.AppCompatButton;

import com.example.softwareupdate.databinding.FragmentAppUsageBinding;
import com.example.softwareupdate.databinding.FilterSheetBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;

import app.usage.ui.FilterSheetUpdater;
import app.usage.ui.AppUsageFragmentArgs;
import app.usage.ui.FragmentAppUsageInflater;
import appusage.LoadUsageTask;
import appusage.ShortcutClickAction;
import app.usage.ui.UsagePeriod;

import kotlin.Lazy;

import app.screen.BaseBindingFragment;

public final class AppUsageFragment extends BaseBindingFragment {

    /**
     * Holds the navigation arguments (AppUsageFragmentArgs), resolved on the first getValue()
     * call; onViewReady reads isShowingBatteryUsage from it to choose the toolbar title.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AppUsageFragmentArgs.class), new ComponentProvider(this, 8));
    /**
     * Built by FilterSheetUpdater on first getValue(), which happens when onViewReady attaches it
     * to usageList.
     */
    public final Lazy adapter;
    public long elapsedMillis;
    /**
     * Starts as TODAY in the constructor; its ordinal decides which string onViewReady puts in
     * periodLabel.
     */
    public UsagePeriod period;
    public List usageItems;

    public AppUsageFragment() {
        super(FragmentAppUsageInflater.INSTANCE);
        this.adapter = LazyKt.lazy(new FilterSheetUpdater(this, 0));
        this.period = UsagePeriod.TODAY;
    }

    /**
     * Truncates at each step and prints only the units that are reached, e.g. 3725000 ms gives
     * 3725 s, then 62 min, then 1 h, so the result is "1h 2min 5sec". Inputs under 1000 ms give
     * "0sec". A negative input such as -5000 fails both checks and gives "-5sec".
     */
    public static final String formatDuration(AppUsageFragment appUsageFragment, long j) {
        long j2 = j / 1000;
        long j6 = j2 / 60;
        long j7 = j6 / 60;
        if (j7 > 0) {
            return j7 + "h " + (j6 % 60) + "min " + (j2 % 60) + "sec";
        }
        if (j6 > 0) {
            return j6 + "min " + (j2 % 60) + "sec";
        }
        return j2 + "sec";
    }

    /**
     * Looks up the installed app's display label; if the package is not found, the exception is
     * swallowed and the package name passed in is returned unchanged.
     */
    public static final String getAppLabel(AppUsageFragment appUsageFragment, String str) {
        PackageManager packageManager = appUsageFragment.requireContext().getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str, 0);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
            str = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return str;
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        if (((AppUsageFragmentArgs) this.viewModel.getValue()).isShowingBatteryUsage) {
            FragmentActivity activity = getActivity();
            // The title is set only when the host activity is a MainActivity and its toolbar title
            // view is present; otherwise the title is left as it is.
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                TextView textView = (TextView) mainActivity.toolbarTitle.getValue();
                if (textView != null) {
                    textView.setText(getString(2131886163));
                }
            }
        } else {
            FragmentActivity activity2 = getActivity();
            MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
            if (mainActivity2 != null) {
                TextView textView2 = (TextView) mainActivity2.toolbarTitle.getValue();
                if (textView2 != null) {
                    textView2.setText(getString(2131886155));
                }
            }
        }
        ((FragmentAppUsageBinding) getBinding()).usageList.setAdapter((LifecycleAdapter) this.adapter.getValue());
        View view = ((FragmentAppUsageBinding) getBinding()).periodSelector;
        ViewHelper.prepare(view);
        view.setOnClickListener(new FragmentClickListener(this, 5));
        // Ordinal 0 (TODAY) and 1 each have their own label; any other period falls through to the
        // middle branch.
        int ordinal = this.period.ordinal();
        if (ordinal == 0) {
            ((FragmentAppUsageBinding) getBinding()).periodLabel.setText(getString(2131886422));
        } else if (ordinal != 1) {
            ((FragmentAppUsageBinding) getBinding()).periodLabel.setText(getString(2131886256));
        } else {
            ((FragmentAppUsageBinding) getBinding()).periodLabel.setText(getString(2131886257));
        }
        FilterSheetBinding shortcuts = ((FragmentAppUsageBinding) getBinding()).shortcuts;
        // Each shortcut row pairs a label with an action view, and both run the same
        // ShortcutClickAction; the rows use indices 0, 1 and 2.
        for (View view2 : new TextView[]{shortcuts.firstLabel, shortcuts.firstAction}) {
            Intrinsics.checkNotNull(view2);
            ViewHelper.prepare(view2);
            ShortcutClickAction action = new ShortcutClickAction(this, shortcuts, 0);
            if (!(view2 instanceof MaterialButton)) {
                boolean isThemedButton = view2 instanceof AppCompatButton;
            }
            ViewHelper.prepare(view2);
            // Each view gets a fresh LongRef along with the 500 ms interval, so the label and
            // action of a row do not share that state.
            view2.setOnClickListener(new DebouncedClickListener(new LongRef(), 500L, action));
        }
        for (View view3 : new TextView[]{shortcuts.secondLabel, shortcuts.secondAction}) {
            Intrinsics.checkNotNull(view3);
            ViewHelper.prepare(view3);
            ShortcutClickAction action2 = new ShortcutClickAction(this, shortcuts, 1);
            if (!(view3 instanceof MaterialButton)) {
                boolean isThemedButton = view3 instanceof AppCompatButton;
            }
            ViewHelper.prepare(view3);
            view3.setOnClickListener(new DebouncedClickListener(new LongRef(), 500L, action2));
        }
        for (View view4 : new TextView[]{shortcuts.thirdLabel, shortcuts.thirdAction}) {
            Intrinsics.checkNotNull(view4);
            ViewHelper.prepare(view4);
            ShortcutClickAction action3 = new ShortcutClickAction(this, shortcuts, 2);
            if (!(view4 instanceof MaterialButton)) {
                boolean isThemedButton = view4 instanceof AppCompatButton;
            }
            ViewHelper.prepare(view4);
            view4.setOnClickListener(new DebouncedClickListener(new LongRef(), 500L, action3));
        }
        AppOpsManager appOpsManager = getPreferences().appOpsManager();
        // The check is made against this app's own package name.
        String packageName = requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        // Usage stats can only be read once usage access has been granted
        if (ViewUtils.hasUsageStatsPermission(appOpsManager, packageName)) {
            loadUsageStats();
        }
    }

    /**
     * Also reachable from outside onViewReady because it is public; it needs a live view, since
     * getViewLifecycleOwner() throws when there is no view.
     */
    public final void loadUsageStats() {
        getNavigator().show();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUsageTask(this, null));
    }
}
