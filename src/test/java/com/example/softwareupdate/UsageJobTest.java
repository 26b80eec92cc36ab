/*
 * Seeds shadow package and usage-stats data, then opens the app-usage screen from home in its two
 * modes and checks the rows for each period. setUp installs four packages, three with a launcher
 * activity, and adds resume and pause event pairs plus foreground-time buckets at offsets from
 * now. The row times follow the event pairs, while battery mode's percentages follow the
 * foreground buckets. settle alternates looper idling with real sleeps because the list loads off
 * the main thread; rows lays the list out and reads each row's texts.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.softwareupdate.ui.home.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * App usage (home item 2) and battery use per app (home item 7) over today, the last week and the
 * last month.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageJobTest {
  /**
   * Millisecond units for the offsets below; DAY comes to 86,400,000 ms.
   */
  private static final long MIN = 60_000L;
  private static final long HOUR = 60 * MIN;
  private static final long DAY = 24 * HOUR;
  private Application app;

  @After
  public void tearDown() {
    GlobalContext.INSTANCE.stopKoin();
  }

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).commit();
    // Granted before any test opens the screen; periodChangeWithoutUsageAccessDoesNotReload
    // revokes it later.
    setUsageAccess(AppOpsManager.MODE_ALLOWED);
    install("com.example.chat", "Chat", true);
    install("com.example.maps", "Maps", true);
    install("com.example.game", "Game", true);
    // Installed without a launcher filter, so its events never make a row.
    install("com.example.service", "Service", false);

    // Every offset is taken from this one clock reading, so events and buckets stay consistent
    // with each other.
    long now = System.currentTimeMillis();
    ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
    // Chat: 30 min and 1 h 2 min 5 s today.
    usage.addEvent("com.example.chat", now - 10 * HOUR, UsageEvents.Event.ACTIVITY_RESUMED);
    // This pair spans 1 h 2 min 5 s; with the later 30 min pair Chat totals 1 h 32 min 5 s in
    // every period, as the rows expect.
    usage.addEvent("com.example.chat", now - 10 * HOUR + HOUR + 2 * MIN + 5_000, UsageEvents.Event.ACTIVITY_PAUSED);
    usage.addEvent("com.example.chat", now - 2 * HOUR, UsageEvents.Event.ACTIVITY_RESUMED);
    usage.addEvent("com.example.chat", now - 2 * HOUR + 30 * MIN, UsageEvents.Event.ACTIVITY_PAUSED);
    // Maps: 1 h three days ago. Game: 2 h twenty days ago.
    usage.addEvent("com.example.maps", now - 3 * DAY, UsageEvents.Event.ACTIVITY_RESUMED);
    usage.addEvent("com.example.maps", now - 3 * DAY + HOUR, UsageEvents.Event.ACTIVITY_PAUSED);
    usage.addEvent("com.example.game", now - 20 * DAY, UsageEvents.Event.ACTIVITY_RESUMED);
    // Twenty days back is inside the last month but outside the last week, which is why Game
    // appears only in the month rows.
    usage.addEvent("com.example.game", now - 20 * DAY + 2 * HOUR, UsageEvents.Event.ACTIVITY_PAUSED);
    // Not launchable: never listed.
    usage.addEvent("com.example.service", now - HOUR, UsageEvents.Event.ACTIVITY_RESUMED);
    usage.addEvent("com.example.service", now - HOUR + MIN, UsageEvents.Event.ACTIVITY_PAUSED);
    // Foreground totals: 30 min (today), 90 min (3 to 4 days ago), 60 min (19 to 21 days ago).
    usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.chat", now - 23 * HOUR, now - HOUR, 30 * MIN));
    usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.maps", now - 4 * DAY, now - 3 * DAY, 90 * MIN));
    // Over the last month the total is 30 + 120 + 60 = 210 min, giving Game 60 / 210 = 28.6%, Chat
    // 14.3% and Maps 57.1% at one decimal.
    usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.game", now - 21 * DAY, now - 19 * DAY, 60 * MIN));
    // Maps has a second bucket (5 to 6 days ago): its share counts both.
    usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.maps", now - 6 * DAY, now - 5 * DAY, 30 * MIN));
  }

  private void setUsageAccess(int mode) {
    shadowOf(app.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), mode);
  }

  /**
   * Builds one UsageStats bucket from a package, its time range and its foreground total.
   */
  private static android.app.usage.UsageStats stats(String pkg, long first, long last, long foreground) {
    return ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(first)
        .setLastTimeStamp(last).setTotalTimeInForeground(foreground).build();
  }

  /**
   * installPackage alone makes the package known; launchable packages also get a MAIN/LAUNCHER
   * activity, which decides whether the screen lists them.
   */
  private void install(String pkg, String label, boolean launchable) {
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.nonLocalizedLabel = label;
    pm.installPackage(info);
    if (launchable) {
      ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
      pm.addActivityIfNotPresent(main);
      IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
      filter.addCategory(Intent.CATEGORY_LAUNCHER);
      pm.addIntentFilterForActivity(main, filter);
    }
  }

  /** Waits for the background load and the list diff, running the main looper meanwhile. */
  private static void settle() {
    // Thirty rounds give 3 s of looper time and about 0.9 s of real time; the sleeps let the
    // background load progress between looper runs.
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(30);
      } catch (InterruptedException e) {
        // An interrupt fails the test rather than being swallowed, so a cut-short wait is not
        // mistaken for a loaded list.
        throw new AssertionError(e);
      }
    }
  }

  private MainActivity openHomeItem(int position) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    activity.findViewById(R.id.startButton).performClick();
    // Only 100 ms of idling here before the home list is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    // The feature list is found under the nav host view by BatteryJobTest.findRecycler.
    RecyclerView features = BatteryJobTest.findRecycler(activity.findViewById(MainActivity.NAV_HOST_ID));
    features.scrollToPosition(position);
    // An exact 1080 by 4000 pass lays the list out so the scrolled-to position has a view holder;
    // without a layout findViewHolderForAdapterPosition returns null.
    features.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    features.layout(0, 0, 1080, 4000);
    // Position 1 is app usage and position 6 battery usage, as the tests pass them.
    features.findViewHolderForAdapterPosition(position).itemView.performClick();
    settle();
    return activity;
  }

  /** Each shown row as "name|time|percentage". */
  private static List<String> rows(MainActivity activity) {
    RecyclerView list = activity.findViewById(R.id.rvUsage);
    // A 4000 px tall layout brings every row into the children, so getChildCount covers the whole
    // list, at most three rows here.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      TextView percent = row.findViewById(R.id.app_size);
      rows.add(((TextView) row.findViewById(R.id.app_name)).getText() + "|"
          + ((TextView) row.findViewById(R.id.usage_desc)).getText() + "|"
          + (percent.getVisibility() == View.VISIBLE ? percent.getText() : "-"));
    }
    return rows;
  }

  private static String text(MainActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void choosePeriod(MainActivity activity, int radioId) {
    // The selector opens a filter sheet, and a radio inside it picks the period.
    activity.findViewById(R.id.periodSelector).performClick();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.filterSheetContainer).getVisibility());
    activity.findViewById(radioId).performClick();
    // Picking a period reloads off the main thread, so settle runs before any rows are read.
    settle();
  }

  @Test
  public void appUsageListsLaunchableAppsForEachPeriod() {
    MainActivity activity = openHomeItem(1);
    assertEquals("App Usage", ((TextView) activity.toolbarTitle.getValue()).getText().toString());
    assertEquals("Today", text(activity, R.id.tvTimePeriod));
    // Today shows only Chat: the Maps and Game events are days back and Service is not launchable.
    assertEquals(List.of("Chat|1h 32min 5sec|-"), rows(activity));

    choosePeriod(activity, R.id.radioLastWeek);
    assertEquals("Last Week", text(activity, R.id.tvTimePeriod));
    assertEquals(View.GONE, activity.findViewById(R.id.filterSheetContainer).getVisibility());
    // With usage access granted, the sheet closes once a period is chosen.
    assertEquals(List.of("Chat|1h 32min 5sec|-", "Maps|1h 0min 0sec|-"), rows(activity));

    // Clicking the last-month label selects the same period as its radio.
    choosePeriod(activity, R.id.lastMonthLabel);
    assertEquals("Last Month", text(activity, R.id.tvTimePeriod));
    // Rows go longest first by event time: 2 h, then 1 h 32 min 5 s, then 1 h.
    assertEquals(List.of("Game|2h 0min 0sec|-", "Chat|1h 32min 5sec|-", "Maps|1h 0min 0sec|-"), rows(activity));
  }

  @Test
  public void batteryModeShowsShareOfAllForegroundTime() {
    MainActivity activity = openHomeItem(6);
    assertEquals("Battery Usage by Apps", ((TextView) activity.toolbarTitle.getValue()).getText().toString());
    // Today only Chat's bucket is counted, so its share is 30 / 30 = 100.0%.
    assertEquals(List.of("Chat|1h 32min 5sec|100.0%"), rows(activity));

    choosePeriod(activity, R.id.radioLastWeek);
    assertEquals(List.of("Chat|1h 32min 5sec|20.0%", "Maps|1h 0min 0sec|80.0%"), rows(activity));

    choosePeriod(activity, R.id.radioLastMonth);
    assertEquals(List.of("Game|2h 0min 0sec|28.6%", "Chat|1h 32min 5sec|14.3%", "Maps|1h 0min 0sec|57.1%"), rows(activity));
  }

  @Test
  public void periodChangeWithoutUsageAccessDoesNotReload() {
    MainActivity activity = openHomeItem(1);
    // Access is revoked after the screen has loaded, so only the later period change is affected.
    setUsageAccess(AppOpsManager.MODE_IGNORED);
    choosePeriod(activity, R.id.radioLastMonth);
    // The choice is taken, but nothing is read: the old rows stay and the sheet stays open.
    assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.radioLastMonth)).isChecked());
    assertEquals(false, ((android.widget.RadioButton) activity.findViewById(R.id.radioToday)).isChecked());
    assertEquals(List.of("Chat|1h 32min 5sec|-"), rows(activity));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.filterSheetContainer).getVisibility());
  }
}
