/*
 * Drives the real MainActivity under Robolectric from the splash screen to home, then into the
 * installed-app lists, the details screen and the scan screen, checking rows, started intents and
 * saved files. Every test starts from setUp's package set: two launchable user apps, one
 * launchable system app, a package with no launcher entry, and storage stats for each launchable
 * package including the test app itself. Background work runs on real threads, so settle and
 * waitFor alternate simulated main-looper time with short real sleeps until the expected state
 * appears.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.softwareupdate.ui.home.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Installed apps (uninstall, check updates, system apps with their details) and the app scan, from home.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsJobTest {
  private static final long INSTALLED = 1_700_000_000_000L;
  /** System apps: in the last days of a year, whose week-based year is already the next one. */
  private static final long LATE_DECEMBER = new GregorianCalendar(2024, Calendar.DECEMBER, 30, 9, 30).getTimeInMillis();
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Not the first run, so the splash screen's Start leads home; usage access is granted.
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).commit();
    shadowOf(app.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    // Beta goes in before Alpha, so the alphabetical order the lists show cannot come from install
    // order alone.
    install("com.example.beta", "Beta", false);
    install("com.example.alpha", "Alpha", false);
    // This is the only system app in every test but the scan one, and FLAG_SYSTEM puts it in the
    // system list and the scan's system count rather than the user lists.
    install("com.android.clock", "Clock", true);
    // Installed but with no launcher entry: never listed nor counted.
    PackageInfo service = new PackageInfo();
    service.packageName = "com.example.service";
    service.applicationInfo = new ApplicationInfo();
    service.applicationInfo.packageName = "com.example.service";
    // It gets no storage stats, yet the lists still load, unlike the launchable app of
    // anAppWhoseSizeCannotBeReadFailsTheWholeList.
    shadowOf(app.getPackageManager()).installPackage(service);
    // The app itself is launchable too: its size is read like the others'.
    storage(app.getPackageName());
  }

  @After
  public void tearDown() {
    // Koin refuses a second start in one process, so the context the application started is
    // stopped before the next test builds a new one.
    GlobalContext.INSTANCE.stopKoin();
  }

  /**
   * A listed app needs both parts; calling installLaunchable alone leaves a launchable package
   * whose size lookup has nothing to find.
   */
  private void install(String pkg, String label, boolean system) {
    installLaunchable(pkg, label, system);
    storage(pkg);
  }

  /**
   * A package counts as launchable here only through the main activity and its MAIN/LAUNCHER
   * filter registered below, and every package made this way reports version 2.5.
   */
  private void installLaunchable(String pkg, String label, boolean system) {
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.versionName = "2.5";
    // The details test expects the system app's time to be printed back, so system apps get
    // LATE_DECEMBER and user apps get INSTALLED.
    info.firstInstallTime = system ? LATE_DECEMBER : INSTALLED;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.nonLocalizedLabel = label;
    if (system) {
      info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
    }
    pm.installPackage(info);
    ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
    pm.addActivityIfNotPresent(main);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    pm.addIntentFilterForActivity(main, filter);
  }

  private void storage(String pkg) {
    // StorageStats has no public constructor, so it is built and its byte fields are filled by
    // reflection.
    StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
    ReflectionHelpers.setField(stats, "codeBytes", 2L * 1024 * 1024);
    ReflectionHelpers.setField(stats, "dataBytes", 512L * 1024);
    // The cache is part of dataBytes, so the app counts 2.5 MB, shown as "2 MB".
    ReflectionHelpers.setField(stats, "cacheBytes", 512L * 1024);
    shadowOf(app.getSystemService(StorageStatsManager.class))
        .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
  }

  /** Runs the main looper while the background work (app list, scan, icon) goes on. */
  private static void settle() {
    // Five rounds of 100 ms simulated looper time and 10 ms real sleep: each call advances the
    // main looper 500 ms while giving worker threads 50 ms of real time.
    for (int i = 0; i < 5; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Runs the main looper until the condition holds (background threads work in real time), at most 20 s. */
  private static void waitFor(BooleanSupplier condition) {
    // There are at most 400 settle calls at 50 ms of real sleep each, 20 000 ms in all; the
    // condition is read once more after the loop, so a timeout fails as an assertion.
    int tries = 0;
    do {
      settle();
    } while (!condition.getAsBoolean() && ++tries < 400);
    assertTrue(condition.getAsBoolean());
  }

  private MainActivity openHome() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Ten simulated seconds let the splash screen finish and show Start before it is clicked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    activity.findViewById(R.id.startButton).performClick();
    settle();
    // Every test checks that home is reached first, since the ids clicked next belong to its
    // views.
    assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());
    return activity;
  }

  /**
   * Robolectric never draws, so the list is measured and laid out at 1080 × 4000 px on each call;
   * without that, no view holders are bound and row lookups return null.
   */
  private static RecyclerView list(MainActivity activity) {
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    return list;
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static View row(MainActivity activity, int position) {
    return list(activity).findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * statusLabel is read through getValue(), and its text names the mode the installed list was
   * opened in.
   */
  private static String status(MainActivity activity) {
    return ((TextView) activity.statusLabel.getValue()).getText().toString();
  }

  @Test
  public void uninstallModeFiresTheDeleteAndKeepsTheIcon() {
    MainActivity activity = openHome();
    activity.findViewById(R.id.one).performClick();
    // The list is filled by background work, so rows are read only once the adapter has any.
    waitFor(() -> list(activity).getAdapter().getItemCount() > 0);
    assertEquals(R.id.installedAppsFragment, activity.navController.getCurrentDestination().getId());
    assertEquals("Uninstall apps", status(activity));
    // User apps only, by name; the system app and this app itself are left out.
    assertEquals(2, list(activity).getAdapter().getItemCount());
    View alpha = row(activity, 0);
    assertEquals("Alpha", text(alpha, R.id.app_name));
    assertEquals("com.example.alpha", text(alpha, R.id.appPackage));
    assertEquals("2 MB", text(alpha, R.id.appSize));
    assertEquals("2.5", text(alpha, R.id.appVersion));
    assertEquals("Beta", text(row(activity, 1), R.id.app_name));

    TextView button = alpha.findViewById(R.id.appActionButton);
    assertEquals("Uninstall", button.getText().toString());
    button.performClick();
    settle();
    // The button does not remove the package itself: it starts the system uninstaller with
    // ACTION_DELETE and a package: URI.
    Intent delete = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_DELETE, delete.getAction());
    assertEquals(Uri.parse("package:com.example.alpha"), delete.getData());
    // The app's icon is saved under files/Deleted Apps with a name joining label, package and
    // shown size by underscores.
    File icon = new File(new File(app.getFilesDir(), "Deleted Apps"), "Alpha_com.example.alpha_2 MB.png");
    // The file is written off the main thread, so the test waits until it has bytes.
    waitFor(() -> icon.length() > 0);

    // The uninstaller removes the package and returns: the row goes.
    shadowOf(app.getPackageManager()).deletePackage("com.example.alpha");
    // The delete's result comes back only after the package is removed above, and the list then
    // drops that row.
    shadowOf(activity).receiveResult(delete, Activity.RESULT_OK, null);
    settle();
    assertEquals(1, list(activity).getAdapter().getItemCount());
    assertEquals("Beta", text(row(activity, 0), R.id.app_name));
  }

  @Test
  public void cancelledUninstallKeepsTheRow() {
    MainActivity activity = openHome();
    activity.findViewById(R.id.one).performClick();
    waitFor(() -> list(activity).getAdapter().getItemCount() > 0);
    row(activity, 1).findViewById(R.id.appActionButton).performClick();
    settle();
    Intent delete = shadowOf(app).getNextStartedActivity();
    assertEquals(Uri.parse("package:com.example.beta"), delete.getData());
    shadowOf(activity).receiveResult(delete, Activity.RESULT_CANCELED, null);
    settle();
    assertEquals(2, list(activity).getAdapter().getItemCount());
  }

  @Test
  public void anAppWhoseSizeCannotBeReadFailsTheWholeList() {
    // No storage stats for this launchable app: the size query throws and no list is shown.
    installLaunchable("com.example.broken", "Broken", false);
    MainActivity activity = openHome();
    activity.findViewById(R.id.one).performClick();
    // The failure shows as a toast, so the test waits for one.
    waitFor(() -> ShadowToast.shownToastCount() > 0);
    // Zero rows, not one fewer: a single failing size read drops the whole list.
    assertEquals(0, list(activity).getAdapter().getItemCount());
  }

  @Test
  public void checkUpdatesListsTheUserApps() {
    MainActivity activity = openHome();
    activity.findViewById(R.id.two).performClick();
    waitFor(() -> list(activity).getAdapter().getItemCount() > 0);
    assertEquals(R.id.installedAppsFragment, activity.navController.getCurrentDestination().getId());
    assertEquals(app.getString(R.string.check_updates), status(activity));
    assertEquals(2, list(activity).getAdapter().getItemCount());
    // Rows keep the layout's Update button, which opens the app's details, whose Update opens the store page.
    assertEquals("Update", text(row(activity, 0), R.id.appActionButton));
    row(activity, 0).findViewById(R.id.appActionButton).performClick();
    settle();
    assertEquals(R.id.appDetailsFragment, activity.navController.getCurrentDestination().getId());
    assertEquals("com.example.alpha", text(activity.getWindow().getDecorView(), R.id.appPackageDetail));
    // Opening the details is navigation inside the activity, so no intent has been started yet.
    assertNull(shadowOf(app).getNextStartedActivity());
    activity.findViewById(R.id.btnStorePage).performClick();
    settle();
    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals(Uri.parse("market://details?id=com.example.alpha"), store.getData());
    assertNull(shadowOf(app).getNextStartedActivity());
    // This mode never creates the deleted-apps folder, unlike an uninstall.
    assertFalse(new File(app.getFilesDir(), "Deleted Apps").exists());
  }

  @Test
  public void systemAppsOpenTheDetailsAndItsActions() {
    MainActivity activity = openHome();
    RecyclerView features = activity.findViewById(R.id.subscriptions_view);
    // The first entry of home's feature list opens the installed list for system apps.
    features.getLayoutManager().findViewByPosition(0).performClick();
    waitFor(() -> list(activity).getAdapter().getItemCount() > 0);
    assertEquals(app.getString(R.string.system_apps), status(activity));
    // Only Clock has FLAG_SYSTEM in this test, so it is the single row.
    assertEquals(1, list(activity).getAdapter().getItemCount());
    assertEquals("Clock", text(row(activity, 0), R.id.app_name));
    row(activity, 0).findViewById(R.id.appActionButton).performClick();
    settle();
    assertEquals(R.id.appDetailsFragment, activity.navController.getCurrentDestination().getId());

    assertEquals("Clock", text(activity.getWindow().getDecorView(), R.id.app_name));
    assertEquals("com.android.clock", text(activity.getWindow().getDecorView(), R.id.appPackageDetail));
    assertEquals("Size: 2 MB", text(activity.getWindow().getDecorView(), R.id.detailSize));
    assertEquals("Version: 2.5", text(activity.getWindow().getDecorView(), R.id.appVersion));
    // The expected text holds day, short month, year and a 12-hour time with AM/PM; the year shown
    // is the calendar year of the install time, not its week-based year.
    assertEquals("Installed on: 30 Dec 2024 09:30 AM",
        text(activity.getWindow().getDecorView(), R.id.installDateDetail));
    // A system app cannot be uninstalled from here.
    assertEquals(View.GONE, activity.findViewById(R.id.appActionButton).getVisibility());

    activity.findViewById(R.id.btnOpenApp).performClick();
    settle();
    Intent launch = shadowOf(app).getNextStartedActivity();
    assertEquals("com.android.clock", launch.getComponent().getPackageName());

    activity.findViewById(R.id.btnPlayStore).performClick();
    settle();
    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals(Uri.parse("market://details?id=com.android.clock"), store.getData());
  }

  @Test
  public void scanCountsTheAppsThenNextListsThem() {
    // A second system app makes the system count 2 while the user apps stay at three.
    install("com.android.settings2", "Settings", true);
    // Gives the active network the internet and validated capabilities, as an online device
    // reports them.
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
    shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
    MainActivity activity = openHome();

    activity.findViewById(R.id.ads_info).performClick();
    settle();
    assertEquals(R.id.scanningFragment, activity.navController.getCurrentDestination().getId());
    // 150 ms per app; the counts show 500 ms after the last one.
    waitFor(() -> "2".equals(text(activity.getWindow().getDecorView(), R.id.systemAppsCount))
        && "3".equals(text(activity.getWindow().getDecorView(), R.id.installedAppsCount)));
    // One more settle after the counts appear lets the Next button be shown.
    settle();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.btnNext).getVisibility());
    // Alpha, Beta and this app; Clock and Settings; updates are half the user apps.
    assertEquals("3", text(activity.getWindow().getDecorView(), R.id.installedAppsCount));
    assertEquals("2", text(activity.getWindow().getDecorView(), R.id.systemAppsCount));
    // Half of 3 user apps, rounded down, is 1.
    assertEquals("1", text(activity.getWindow().getDecorView(), R.id.updatesCount));

    activity.findViewById(R.id.btnNext).performClick();
    waitFor(() -> list(activity).getAdapter().getItemCount() > 0);
    assertEquals(R.id.installedAppsFragment, activity.navController.getCurrentDestination().getId());
    // The scanned-list flag reaches the list as the isScanningApps navigation argument.
    assertTrue(activity.navController.getCurrentBackStackEntry().getArguments().getBoolean("isScanningApps"));
    // There are two rows although the scan counted three: the list leaves this app itself out, as
    // the uninstall list does.
    assertEquals(2, list(activity).getAdapter().getItemCount());

    // The check-updates button shows while the scanned list is open and opens the store's downloads.
    TextView checkUpdates = (TextView) activity.checkUpdatesButton.getValue();
    assertEquals(View.VISIBLE, checkUpdates.getVisibility());
    checkUpdates.performClick();
    settle();
    Intent downloads = shadowOf(app).getNextStartedActivity();
    // The first launch uses the store's view-downloads action and is started as a new task.
    assertEquals("com.google.android.finsky.VIEW_MY_DOWNLOADS", downloads.getAction());
    assertTrue((downloads.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

    // Without any store or browser both launches fail and a toast says so.
    shadowOf(app).checkActivities(true);
    checkUpdates.performClick();
    settle();
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals("Play store is not installed!", ShadowToast.getTextOfLatestToast());
  }
}
