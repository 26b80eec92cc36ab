/*
 * Three filter-sheet click actions share one class, told apart by kind. Each branch compares the
 * fragment's period with its target. Only on a change does it write period, check its own button
 * and clear the other two, then ask the app-ops check whether to call loadUsageStats. period is
 * the same fragment field LoadUsageTask passes to its IO read. The branches differ only in the
 * period and in which button is checked.
 */
package appusage;

import app.icons.ViewUtils;
import app.usage.ui.UsagePeriod;

import kotlin.Unit;

import android.app.AppOpsManager;

import com.example.softwareupdate.databinding.FilterSheetBinding;
import com.example.softwareupdate.ui.appusage.AppUsageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the usage period from the filter sheet and reloads the stats when usage access is
 * granted.
 */
public final class ShortcutClickAction implements Function0 {
    public final int kind;
    public final AppUsageFragment fragment;
    /**
     * The sheet whose three toggle buttons each branch writes on a change.
     */
    public final FilterSheetBinding binding;

    public ShortcutClickAction(AppUsageFragment appUsageFragment, FilterSheetBinding filterSheetBinding, int i) {
        this.kind = i;
        this.fragment = appUsageFragment;
        this.binding = filterSheetBinding;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects TODAY, 1 selects LAST_WEEK, any other value LAST_MONTH.
        switch (this.kind) {
            case 0:
                AppUsageFragment appUsageFragment = this.fragment;
                // Picking the period already active does nothing, so no reload happens.
                if (appUsageFragment.period != UsagePeriod.TODAY) {
                    // The new period is set before loadUsageStats runs, so anything reading
                    // fragment.period during that call sees it.
                    appUsageFragment.period = UsagePeriod.TODAY;
                    // Buttons are set by hand so exactly one of the three stays checked.
                    this.binding.todayButton.setChecked(true);
                    this.binding.lastWeekButton.setChecked(false);
                    this.binding.lastMonthButton.setChecked(false);
                    // The permission is checked for this app's own package, taken from the
                    // fragment's context; requireContext throws if the fragment is not attached.
                    AppOpsManager appOpsManager = appUsageFragment.getSettings().getAppOpsManager();
                    String packageName = appUsageFragment.requireContext().getPackageName();
                    // Fails with a NullPointerException naming the call if getPackageName returned
                    // null.
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    // Without usage access the period and buttons still change, but stats are not
                    // reloaded.
                    if (ViewUtils.hasUsageStatsPermission(appOpsManager, packageName)) {
                        appUsageFragment.loadUsageStats();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                AppUsageFragment appUsageFragment2 = this.fragment;
                // The same steps as kind 0 with LAST_WEEK; a repeated tap on Last week leaves
                // everything as it is.
                if (appUsageFragment2.period != UsagePeriod.LAST_WEEK) {
                    appUsageFragment2.period = UsagePeriod.LAST_WEEK;
                    this.binding.todayButton.setChecked(false);
                    this.binding.lastWeekButton.setChecked(true);
                    this.binding.lastMonthButton.setChecked(false);
                    AppOpsManager appOpsManager2 = appUsageFragment2.getSettings().getAppOpsManager();
                    String packageName2 = appUsageFragment2.requireContext().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName2, "getPackageName(...)");
                    if (ViewUtils.hasUsageStatsPermission(appOpsManager2, packageName2)) {
                        appUsageFragment2.loadUsageStats();
                    }
                }
                return Unit.INSTANCE;
            default:
                AppUsageFragment appUsageFragment3 = this.fragment;
                // The same steps for LAST_MONTH. For example, a tap here while period is TODAY
                // turns todayButton off and lastMonthButton on, and reloads only if usage access
                // is granted.
                if (appUsageFragment3.period != UsagePeriod.LAST_MONTH) {
                    appUsageFragment3.period = UsagePeriod.LAST_MONTH;
                    this.binding.todayButton.setChecked(false);
                    this.binding.lastWeekButton.setChecked(false);
                    this.binding.lastMonthButton.setChecked(true);
                    AppOpsManager appOpsManager3 = appUsageFragment3.getSettings().getAppOpsManager();
                    String packageName3 = appUsageFragment3.requireContext().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName3, "getPackageName(...)");
                    if (ViewUtils.hasUsageStatsPermission(appOpsManager3, packageName3)) {
                        appUsageFragment3.loadUsageStats();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
