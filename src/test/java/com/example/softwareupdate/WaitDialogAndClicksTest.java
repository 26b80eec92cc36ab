/*
 * Robolectric tests that run MainActivity from its start button and check three behaviours. The
 * first is the wait dialog that the app-usage screen shows while it loads, with one fake launcher
 * app and two usage events installed. The second is that a home-row icon gets a drawable, and the
 * third is that a second quick tap on the ads card shows no second toast. settle() mixes simulated
 * looper time with short real sleeps so that work on other threads can post back to the main
 * thread. laidOutRow() forces measure and layout so that rows exist without a real window.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.softwareupdate.ui.home.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The wait dialog a loading list shows (the kprogresshud stand-in), icons loaded through coil, and
 * the debounce of the click helpers, run from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitDialogAndClicksTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // commit() saves synchronously, so the flag is stored before openHome builds the activity.
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).commit();
  }

  @After
  public void tearDown() {
    // Clears Koin's global context so each test's application starts with none.
    GlobalContext.INSTANCE.stopKoin();
  }

  private static void settle() {
    // Twenty rounds, each advancing the looper clock 100 ms and sleeping 20 ms of real time: about
    // 2 s of simulated time and 0.4 s of real time.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // An interrupt turns into a test failure instead of being swallowed.
        throw new AssertionError(e);
      }
    }
  }

  private static MainActivity openHome() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    activity.findViewById(R.id.startButton).performClick();
    // Waits 600 ms of looper time after the start click, against the 1 s idles used in the other
    // test class.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    return activity;
  }

  private static View laidOutRow(RecyclerView list, int position) {
    // Measures and lays the list out at exactly 1080×4000 px so that every row fitting in that
    // height is bound. findViewHolderForAdapterPosition returns null for a position that was not
    // laid out, and reading itemView from it would then throw.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static TextView findText(View view, String text) {
    // Searches depth first in child order and returns the first match, or null. contentEquals
    // compares characters, so styled text matches too.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void appUsageShowsTheWaitDialogWhileItLoadsAndDismissesItWithTheList() {
    // Only the tests that need it grant the usage-stats op; the icon test runs without it.
    shadowOf(app.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    // Registers a package named Chat with one activity that answers MAIN/LAUNCHER, so queries for
    // launchable apps find it.
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    PackageInfo info = new PackageInfo();
    info.packageName = "com.example.chat";
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = "com.example.chat";
    info.applicationInfo.nonLocalizedLabel = "Chat";
    pm.installPackage(info);
    ComponentName main = new ComponentName("com.example.chat", "com.example.chat.MainActivity");
    pm.addActivityIfNotPresent(main);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    pm.addIntentFilterForActivity(main, filter);
    long now = System.currentTimeMillis();
    // A resume one hour ago (3,600,000 ms) and a pause 30 minutes ago (1,800,000 ms) give the
    // package one foreground span within the last hour.
    shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent("com.example.chat", now - 3_600_000L, UsageEvents.Event.ACTIVITY_RESUMED);
    shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent("com.example.chat", now - 1_800_000L, UsageEvents.Event.ACTIVITY_PAUSED);

    MainActivity activity = openHome();
    // Home item 2, App usage.
    laidOutRow(activity.findViewById(R.id.subscriptions_view), 1).performClick();
    settle();

    Dialog wait = null;
    // getShownDialogs keeps dialogs that were shown even after they are dismissed, so the wait
    // dialog is still found here once it has closed.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (findText(dialog.getWindow().getDecorView(), "Please Wait...") != null) {
        wait = dialog;
      }
    }
    assertNotNull("the wait dialog was shown", wait);
    assertFalse("the wait dialog is gone once the list is in", wait.isShowing());
    RecyclerView usage = activity.findViewById(R.id.rvUsage);
    // A single row, for the single package with usage events.
    assertEquals(1, usage.getAdapter().getItemCount());
    assertEquals("Chat", ((TextView) laidOutRow(usage, 0).findViewById(R.id.app_name)).getText().toString());
  }

  @Test
  public void homeFeatureIconsLoadThroughTheImageLoader() {
    MainActivity activity = openHome();
    RecyclerView features = activity.findViewById(R.id.subscriptions_view);
    // The first layout binds the row and starts loading its icon; settle() lets the load finish.
    // The second call lays out again so the icon is read from the current row.
    laidOutRow(features, 0);
    settle();
    ImageView icon = laidOutRow(features, 0).findViewById(R.id.icon);
    assertNotNull("the feature icon was loaded into its ImageView", icon.getDrawable());
  }

  @Test
  public void aQuickSecondTapOnADebouncedButtonIsDropped() {
    shadowOf(app.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    // No validated connection: each tap the card button takes shows a toast.
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    // An empty NetworkCapabilities lacks the validated capability, so the active network does not
    // count as usable.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    MainActivity activity = openHome();
    View card = activity.findViewById(R.id.ads_info);
    card.performClick();
    // The second click comes with no looper time between the two taps, so it falls inside the
    // debounce window and shows no toast.
    card.performClick();
    assertEquals(1, ShadowToast.shownToastCount());
    // Past the 500 ms window a tap counts again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    card.performClick();
    assertEquals(2, ShadowToast.shownToastCount());
  }
}
