/*
 * Drives the data manager screen in MainActivity under Robolectric and checks its mobile and Wi-Fi
 * totals, the per-app Wi-Fi list, the app detail dialog and the error toast. Two shadows stand in
 * for the platform statistics: ShadowNetStatsManager filters a static row list by network, uid and
 * time and hands the matches to ShadowNetStats, which turns each row into one NetworkStats bucket.
 * setUp resets that shared static state, installs three apps with launcher entries, adds traffic
 * rows and daily usage stats, then each test opens the screen through openDataManager. That helper
 * and querySummary share two latches that force the mobile summary to be read before the Wi-Fi one
 * finishes.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.app.usage.StorageStats;
import android.app.usage.UsageStatsManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.INetworkStatsService;
import android.net.NetworkTemplate;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment;
import com.example.softwareupdate.ui.data_manager.DataManagerFragment;
import com.example.softwareupdate.databinding.FragmentSplashBinding;
import com.example.softwareupdate.ui.home.MainActivity;
import com.example.softwareupdate.ui.splash.SplashFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 11: mobile and Wi-Fi totals for the last 7 days, then per-app data use on Wi-Fi with its
 * detail dialog. The device's network statistics come from the buckets each test adds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DataJobTest.ShadowNetStatsManager.class, DataJobTest.ShadowNetStats.class})
public class DataJobTest {
  private static final long KB = 1024L;
  private static final long MB = 1024L * 1024L;
  // One day in milliseconds, used to date rows and usage stats relative to the current time.
  private static final long DAY = 24L * 60 * 60 * 1000;
  private static final String WIFI_A = "com.example.wifi.a";
  private static final String WIFI_B = "com.example.wifi.b";
  private static final String MOBILE_C = "com.example.mobile.c";

  // Set again in each setUp, because Robolectric gives every test a fresh Application.
  private Application app;
  // Stays null until openDataManager runs, so tearDown only winds down an activity that was
  // actually built.
  private ActivityController<MainActivity> controller;

  /** Answers NetworkStatsManager queries from the rows that the test adds. */
  @Implements(NetworkStatsManager.class)
  public static class ShadowNetStatsManager {
    /** Rows of {networkType, uid, tag, rxBytes, txBytes, timeMillis}. */
    static final List<long[]> rows = new ArrayList<>();
    /**
     * When set, every summary query throws, as a device without usage access would; setUp clears
     * it before each test.
     */
    static boolean failing;
    /**
     * Counted down when the Wi-Fi summary is requested; the mobile query waits on it. A
     * CountDownLatch cannot be reset, so setUp replaces it for each test.
     */
    static CountDownLatch wifiAsked = new CountDownLatch(1);
    /**
     * Released by openDataManager after the mobile figures appear; until then the Wi-Fi query
     * blocks.
     */
    static CountDownLatch wifiGate = new CountDownLatch(1);

    /**
     * Stores values in the same order that stats and ShadowNetStats read them back: type at index
     * 0, uid 1, tag 2, rx 3, tx 4, time 5.
     */
    static void add(int networkType, int uid, int tag, long rx, long tx, long time) {
      rows.add(new long[] {networkType, uid, tag, rx, tx, time});
    }

    @Implementation
    protected NetworkStats querySummary(int networkType, String subscriberId, long startTime, long endTime) {
      // Checked before the latches, so a failing query never blocks and openDataManager's gate
      // release has nothing to wait for.
      if (failing) {
        throw new SecurityException("no access");
      }
      // Both summaries land in one state flow that keeps only its latest value, and each load
      // first sets it to Loading: as device queries take a while, the mobile one answers once the
      // Wi-Fi one is asked, and the Wi-Fi one once the test has read the mobile card.
      try {
        // Type 1 is the Wi-Fi query, as the setUp rows show; any other type takes the mobile
        // branch and waits for Wi-Fi to be requested first.
        if (networkType == 1) {
          wifiAsked.countDown();
          wifiGate.await(10, TimeUnit.SECONDS);
        } else {
          wifiAsked.await(10, TimeUnit.SECONDS);
        }
      } catch (InterruptedException e) {
        // An interrupt fails the test outright rather than returning partial statistics.
        throw new AssertionError(e);
      }
      // A null uid makes stats keep rows for every app, which gives the device-wide summary.
      return stats(networkType, null, startTime, endTime);
    }

    @Implementation
    protected NetworkStats queryDetailsForUid(int networkType, String subscriberId, long startTime, long endTime, int uid) {
      // Unlike querySummary there is no latch here, so per-app queries answer at once.
      return stats(networkType, uid, startTime, endTime);
    }

    /**
     * Builds a NetworkStats whose shadow holds only the matching rows; the row list is copied into
     * a new list, so later adds do not change a result already returned.
     */
    private static NetworkStats stats(int networkType, Integer uid, long startTime, long endTime) {
      List<long[]> picked = new ArrayList<>();
      for (long[] row : rows) {
        // Both time bounds are inclusive, so a row 8 days old falls outside a 7-day window and
        // counts nowhere.
        if (row[0] == networkType && (uid == null || row[1] == uid) && row[5] >= startTime && row[5] <= endTime) {
          picked.add(row);
        }
      }
      // Shadow.newInstance still runs the six-argument constructor, which the empty
      // __constructor__ shadow turns into a no-op, so null context and service are harmless.
      NetworkStats stats = Shadow.newInstance(NetworkStats.class,
          new Class<?>[] {Context.class, NetworkTemplate.class, int.class, long.class, long.class, INetworkStatsService.class},
          new Object[] {null, null, 0, startTime, endTime, null});
      ((ShadowNetStats) Shadow.extract(stats)).rows = picked;
      return stats;
    }
  }

  /** Walks the rows that ShadowNetStatsManager picked, one bucket each. */
  @Implements(NetworkStats.class)
  public static class ShadowNetStats {
    /**
     * Assigned by ShadowNetStatsManager.stats right after construction; empty until then, so an
     * unfilled instance reports no buckets.
     */
    List<long[]> rows = new ArrayList<>();
    /**
     * Read cursor shared by hasNextBucket and getNextBucket; it only moves forward, so each row is
     * handed out once.
     */
    int index;

    /**
     * Replaces the real constructor, which would otherwise use the null template and service
     * passed in stats.
     */
    @Implementation
    protected void __constructor__(Context context, NetworkTemplate template, int flags, long start, long end,
        INetworkStatsService service) {
    }

    @Implementation
    protected boolean hasNextBucket() {
      // Example: with 3 picked rows this is true for index 0, 1 and 2 and false from 3 on.
      return index < rows.size();
    }

    @Implementation
    protected boolean getNextBucket(NetworkStats.Bucket bucket) {
      // Past the end the bucket is left untouched and false is returned, mirroring the end of a
      // real stats stream.
      if (index >= rows.size()) {
        return false;
      }
      // Post-increment hands out the current row and moves the cursor in one step.
      long[] row = rows.get(index++);
      // The bucket exposes no setters, so its private fields are filled by reflection; network
      // type and time are not copied into the bucket.
      ReflectionHelpers.setField(bucket, "mUid", (int) row[1]);
      ReflectionHelpers.setField(bucket, "mTag", (int) row[2]);
      ReflectionHelpers.setField(bucket, "mRxBytes", row[3]);
      ReflectionHelpers.setField(bucket, "mTxBytes", row[4]);
      return true;
    }

    /**
     * Nothing was opened, so closing is a no-op that still lets the app's close call succeed.
     */
    @Implementation
    protected void close() {
    }
  }

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // The rows, flag and latches are static and would otherwise carry over from the previous test.
    ShadowNetStatsManager.rows.clear();
    ShadowNetStatsManager.failing = false;
    ShadowNetStatsManager.wifiAsked = new CountDownLatch(1);
    ShadowNetStatsManager.wifiGate = new CountDownLatch(1);
    // Robolectric publishes no "netstats" binder: give the registry one, so the app's own
    // getSystemService(NetworkStatsManager) builds the (shadowed) manager.
    ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
        ReflectionHelpers.createNullProxy(INetworkStatsService.class));
    // Marks the first run as done so the splash's Start leads to the home list instead of
    // onboarding.
    app.getSharedPreferences("app_preferences", 0).edit().putBoolean("is_first_time", false).commit();
    // Grants the usage-stats app-op to this package, so the app's access check passes and it goes
    // on to query statistics.
    AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
    shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
        AppOpsManager.MODE_ALLOWED);
    // The app itself also gets an empty storage entry, alongside the three installed apps.
    addStorage(app.getPackageName());
    // The uids 10101 to 10103 are what the traffic rows and the detail dialog's UID line refer to.
    install(WIFI_A, "Wifi App A", 10101);
    install(WIFI_B, "Wifi App B", 10102);
    install(MOBILE_C, "Mobile App C", 10103);

    // One timestamp anchors every row and usage stat, so their ages relative to the 7-day window
    // stay fixed.
    long now = System.currentTimeMillis();
    // Wi-Fi: app A has 3 MB down, 1 MB up and 1 MB of tagged (background) traffic; app B 1.5 MB.
    ShadowNetStatsManager.add(1, 10101, 0, 3 * MB, MB, now - DAY);
    // Tag 7 marks the only tagged row; it counts in the Wi-Fi totals, and the detail dialog shows
    // it as app A's 1 MB of background data.
    ShadowNetStatsManager.add(1, 10101, 7, 512 * KB, 512 * KB, now - 2 * DAY);
    // App B sends 1 MB down and 512 KB up, 1.5 MB in all, and has no tagged traffic.
    ShadowNetStatsManager.add(1, 10102, 0, MB, 512 * KB, now - DAY);
    // Older than seven days: counts nowhere.
    ShadowNetStatsManager.add(1, 10101, 0, 100 * MB, 100 * MB, now - 8 * DAY);
    // Mobile: app C only.
    ShadowNetStatsManager.add(0, 10103, 0, 2 * MB, MB, now - DAY);

    // Foreground times feed the detail dialog's screen time line.
    ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
    // 3,725,000 ms is 3725 s, that is 1 h, 2 min and 5 s, as the first test expects.
    usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
        .setPackageName(WIFI_A).setFirstTimeStamp(now - DAY).setLastTimeStamp(now - DAY / 2)
        .setTotalTimeInForeground(3725000L).build());
    // 125,000 ms plus the 60,000 ms added below is 185,000 ms, that is 3 min and 5 s.
    usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
        .setPackageName(WIFI_B).setFirstTimeStamp(now - DAY).setLastTimeStamp(now - DAY / 2)
        .setTotalTimeInForeground(125000L).build());
    // App B was used on another day too: its screen time is the sum of both days.
    usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
        .setPackageName(WIFI_B).setFirstTimeStamp(now - 3 * DAY).setLastTimeStamp(now - 3 * DAY + DAY / 2)
        .setTotalTimeInForeground(60000L).build());
  }

  @After
  public void tearDown() {
    // Walks the activity through pause, stop and destroy so its fragments and loads end before the
    // next test.
    if (controller != null) {
      controller.pause().stop().destroy();
    }
    // GlobalContext is a static Koin singleton that outlives the per-test Application, so it is
    // stopped after every test.
    GlobalContext.INSTANCE.stopKoin();
  }

  // Registers a package whose ApplicationInfo carries the uid and label that the traffic rows and
  // list rows match on.
  private void install(String pkg, String label, int uid) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.versionName = "1.0";
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.uid = uid;
    info.applicationInfo.nonLocalizedLabel = label;
    shadowOf(app.getPackageManager()).installPackage(info);
    // A launcher entry scoped to the package, so a MAIN/LAUNCHER query for that package finds it.
    ResolveInfo launcher = new ResolveInfo();
    launcher.activityInfo = new ActivityInfo();
    launcher.activityInfo.packageName = pkg;
    launcher.activityInfo.name = pkg + ".Main";
    launcher.activityInfo.applicationInfo = info.applicationInfo;
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    // Each installed app also gets an empty storage entry.
    addStorage(pkg);
  }

  private void addStorage(String pkg) {
    // StorageStats has no public constructor, so it is built by reflection with every count left
    // at zero.
    StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
    shadowOf(app.getSystemService(StorageStatsManager.class))
        .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
  }

  // Advances main-looper time by a second, then gives background threads 20 rounds of 20 ms of
  // real time, draining the main looper after each so their posted results are handled.
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    for (int i = 0; i < 20; i++) {
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Idles the main looper while background loads run, until the condition holds (at most 20 s). */
  private static void waitFor(BooleanSupplier condition) {
    // The condition is checked before each idle, so an already-true condition costs nothing; after
    // 50 rounds it gives up silently and the following asserts report the failure.
    for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
      idle();
    }
  }

  private Fragment currentFragment() {
    // The screen shown now is the nav host's primary navigation fragment, found through the host's
    // child fragment manager.
    NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
        .findFragmentById(MainActivity.NAV_HOST_ID);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private static RecyclerView findList(View view) {
    // Depth-first search that returns the first RecyclerView met, parent before children, or null
    // if there is none.
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        RecyclerView found = findList(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static String text(View root, int id) {
    // Fails with a ClassCastException or NullPointerException if the id does not name a TextView
    // in this tree.
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static void clickRow(RecyclerView list, int position) {
    // Without a layout pass the list has no view holders, and findViewHolderForAdapterPosition
    // returns null.
    layOut(list);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  private static void layOut(RecyclerView list) {
    // An exact 1080 by 1920 pass, so enough rows are bound for the positions the tests read.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
  }

  /** Starts the app, waits out the splash and opens home item 4 (data manager). */
  private DataManagerFragment openDataManager() {
    // setup runs the activity through create, start and resume.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    // Ten seconds of looper time outlasts the splash countdown, so its Start button is ready to
    // click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    SplashFragment splash = (SplashFragment) currentFragment();
    ((FragmentSplashBinding) splash.getBinding()).startButton.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The home screen's first RecyclerView is its feature list.
    RecyclerView home = findList(currentFragment().requireView());
    assertNotNull(home);
    // Position 3 is the fourth home item, which opens the data manager.
    clickRow(home, 3);
    idle();
    DataManagerFragment dataManager = (DataManagerFragment) currentFragment();
    // Skipped when queries fail, because no text would ever appear and waitFor would spend its
    // full 50 rounds.
    if (!ShadowNetStatsManager.failing) {
      waitFor(() -> !text(dataManager.requireView(), 0x7f0901c0).isEmpty());
    }
    // This must follow the first wait: the Wi-Fi query is blocked on this latch, and both
    // summaries share a state flow holding only the latest value, so releasing it earlier could
    // replace the mobile result before it is shown.
    ShadowNetStatsManager.wifiGate.countDown();
    if (!ShadowNetStatsManager.failing) {
      // Now waits for the Wi-Fi figures that the released query produces.
      waitFor(() -> !text(dataManager.requireView(), 0x7f090302).isEmpty());
    }
    // One more round lets any work queued after the last text update finish.
    idle();
    return dataManager;
  }

  @Test
  public void totalsThenWifiAppsThenDetailDialog() {
    DataManagerFragment dataManager = openDataManager();
    View root = dataManager.requireView();
    // Mobile card (received, sent, total) and Wi-Fi card, last seven days only.
    assertEquals("2.00 MB", text(root, 0x7f0901c2));
    // Mobile comes only from app C's row: 2 MB received and 1 MB sent, 3 MB in all.
    assertEquals("1.00 MB", text(root, 0x7f0901c4));
    assertEquals("3.00 MB", text(root, 0x7f0901c0));
    // 4.50 MB is the received Wi-Fi bytes of the three rows within seven days: 3 MB + 512 KB + 1
    // MB; the 100 MB row is too old.
    assertEquals("4.50 MB", text(root, 0x7f090303));
    assertEquals("2.00 MB", text(root, 0x7f090305));
    // 4.50 MB received plus 2.00 MB sent (1 MB + 512 KB + 512 KB) gives 6.50 MB.
    assertEquals("6.50 MB", text(root, 0x7f090302));

    // Opens the per-app Wi-Fi list; the destination change is processed by the following idle.
    root.findViewById(0x7f090304).performClick();
    idle();
    AppsDataUsageFragment apps = (AppsDataUsageFragment) currentFragment();
    // The list fills from a background load, so the test polls until it has rows.
    waitFor(() -> ((RecyclerView) apps.requireView().findViewById(0x7f090241)).getAdapter().getItemCount() > 0);
    // The screen receives the network type as a navigation argument; 1 is Wi-Fi here.
    assertEquals(1, apps.requireArguments().getInt("networkType"));
    // 6656 KB is the 6.50 MB Wi-Fi total in bytes, handed over from the data manager screen.
    assertEquals(6656 * KB, apps.requireArguments().getLong("currentNetworkDataUsageBytes"));
    View appsRoot = apps.requireView();
    // The total is 6.5 MB, yet the caption expects 6 MB, so this whole-megabyte caption drops the
    // fraction.
    assertEquals("Total usage: 6 MB", text(appsRoot, 0x7f0902cd));

    // Apps with Wi-Fi traffic, most bytes first, each bar against the Wi-Fi total.
    RecyclerView list = appsRoot.findViewById(0x7f090241);
    // Only A and B have Wi-Fi rows; C has mobile traffic only and is left out.
    assertEquals(2, list.getAdapter().getItemCount());
    layOut(list);
    // Rows come most bytes first, so A's 4 MB is ahead of B's 1.5 MB.
    View first = list.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Wifi App A", text(first, 0x7f0902c4));
    // 4.00 MB is A's 3 MB down plus 1 MB up; the tagged 1 MB does not count toward the row.
    assertEquals("4.00 MB", text(first, 0x7f0902eb));
    ProgressBar bar = first.findViewById(0x7f090075);
    // Bars count in KB.
    assertEquals(6656, bar.getMax());
    // 4096 KB is A's 4 MB against a maximum of 6656 KB, about 62% of the bar.
    assertEquals(4096, bar.getProgress());
    View second = list.findViewHolderForAdapterPosition(1).itemView;
    assertEquals("Wifi App B", text(second, 0x7f0902c4));
    // B's 1 MB down plus 512 KB up.
    assertEquals("1.50 MB", text(second, 0x7f0902eb));

    // Clicking A's row opens its detail dialog.
    clickRow(list, 0);
    idle();
    // The latest dialog is the detail dialog just opened by the row click.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // Lookups go through the dialog's root view, so every detail field can be read with the same
    // text helper.
    View detail = dialog.findViewById(0x7f0902cc).getRootView();
    assertEquals("Wifi App A", text(detail, 0x7f090074));
    assertEquals(WIFI_A, text(detail, 0x7f090211));
    // Whole-megabyte figures: A's 1 MB sent and 3 MB received.
    assertEquals("1 MB", text(detail, 0x7f090264));
    assertEquals("3 MB", text(detail, 0x7f09022d));
    // Sent plus received is 4 MB; the tagged traffic is reported separately below.
    assertEquals("Total data: 4 MB", text(detail, 0x7f0902cc));
    assertEquals("UID: 10101", text(detail, 0x7f0902de));
    // From the 3,725,000 ms of foreground time set in setUp.
    assertEquals("Screen time: 1h 02m 05s", text(detail, 0x7f09024e));
    // Only A's tag 7 row counts as background: 512 KB + 512 KB is 1 MB.
    assertEquals("Background data: 1 MB", text(detail, 0x7f090083));

    // The dialog's button sends the user to the app's system settings page.
    detail.findViewById(0x7f0900ab).performClick();
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    assertEquals("package:" + WIFI_A, settings.getDataString());
    // Only the presence of FLAG_ACTIVITY_NEW_TASK is checked; other flags may also be set.
    assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void closingTheDialogResetsItsCaptionsForTheNextApp() {
    DataManagerFragment dataManager = openDataManager();
    dataManager.requireView().findViewById(0x7f090304).performClick();
    idle();
    RecyclerView list = currentFragment().requireView().findViewById(0x7f090241);
    waitFor(() -> list.getAdapter().getItemCount() > 0);
    clickRow(list, 0);
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Dismissing and idling lets the dialog's close handling run before the next row is opened.
    dialog.dismiss();
    idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // A second dialog, this time for app B, must not show captions left over from A.
    clickRow(list, 1);
    idle();
    View detail = ShadowDialog.getLatestDialog().findViewById(0x7f0902cc).getRootView();
    assertEquals("Wifi App B", text(detail, 0x7f090074));
    // B's 1.5 MB is shown as 1 MB in this whole-megabyte caption.
    assertEquals("Total data: 1 MB", text(detail, 0x7f0902cc));
    assertEquals("UID: 10102", text(detail, 0x7f0902de));
    // B's two days of foreground time, 125 s and 60 s, add up to 185 s.
    assertEquals("Screen time: 3m 05s", text(detail, 0x7f09024e));
    // B has no tagged rows, so its background data is zero, shown in KB.
    assertEquals("Background data: 0 KB", text(detail, 0x7f090083));
  }

  @Test
  public void barsKeepTheirSharesPastTwoGigabytes() {
    // Adds 3 GiB to B on Wi-Fi; in bytes that is larger than Integer.MAX_VALUE, the most an int
    // progress value can hold.
    ShadowNetStatsManager.add(1, 10102, 0, 3 * 1024 * MB, 0, System.currentTimeMillis() - DAY);
    DataManagerFragment dataManager = openDataManager();
    dataManager.requireView().findViewById(0x7f090304).performClick();
    idle();
    RecyclerView list = currentFragment().requireView().findViewById(0x7f090241);
    waitFor(() -> list.getAdapter().getItemCount() > 0);
    layOut(list);
    View first = list.findViewHolderForAdapterPosition(0).itemView;
    // B now has the most bytes, so it moves to the top.
    assertEquals("Wifi App B", text(first, 0x7f0902c4));
    ProgressBar bar = first.findViewById(0x7f090075);
    // In KB the Wi-Fi total is 3,145,728 + 6656 = 3,152,384, which fits in an int.
    assertEquals(3 * 1024 * 1024 + 6656, bar.getMax());
    // B's 3 GiB plus its earlier 1.5 MB (1536 KB) keeps its share, nearly the whole bar.
    assertEquals(3 * 1024 * 1024 + 1536, bar.getProgress());
  }

  @Test
  public void failingSummaryShowsTheErrorToast() {
    // Every summary query now throws SecurityException before touching the latches.
    ShadowNetStatsManager.failing = true;
    // openDataManager skips both waits while failing is set, so it returns after the fixed idles.
    openDataManager();
    // The failed summary load is reported to the user as a toast.
    assertEquals("Error getting data usage summary, please try again!", ShadowToast.getTextOfLatestToast());
  }
}
