/*
 * Drives MainActivity under Robolectric from the splash to the home screen and checks what each
 * home control does. Every test builds a fresh activity through openHome, which waits out the
 * splash and taps Start. Where a test calls usageAccess first, it sets the usage-stats app-op,
 * which decides whether gated taps open their screens or the usage-access dialog. idle advances
 * the paused main looper after each tap so navigation and dialogs settle before the
 * NavController's current destination is read. tearDown stops Koin so the next test's application
 * start can create it again.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.softwareupdate.ui.home.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Home: the feature cards, the shortcuts, the usage-access gate with its dialog, the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
  /**
   * The Robolectric application, used for its preferences, its system services and its record of
   * started activities.
   */
  private Application app;

  @Before
  public void setUp() {
    // Fetched anew in each test because Robolectric builds a fresh application for every test
    // method.
    app = RuntimeEnvironment.getApplication();
    // Not the first run: the splash screen's Start leads home.
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).commit();
  }

  @After
  public void tearDown() {
    // Koin is global and MainApplication starts it on each create; without this stop the next
    // test's start would throw KoinAppAlreadyStartedException, as StartTest.aSecondStartThrows
    // shows.
    GlobalContext.INSTANCE.stopKoin();
  }

  /**
   * Sets the OPSTR_GET_USAGE_STATS mode for this app's uid and package on the shadow
   * AppOpsManager; the tests below assert that MODE_IGNORED makes gated taps open the usage-access
   * dialog and MODE_ALLOWED lets them through.
   */
  private void usageAccess(int mode) {
    shadowOf(app.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
  }

  private static void idle() {
    // Runs every main-looper task due within the next 600 ms, enough for a tap's navigation or
    // dialog to appear; the tests read destinations only after it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
  }

  private MainActivity openHome() {
    // setup() takes the activity through create, start and resume, leaving the splash as the
    // current screen.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Ten seconds of looper time run any delayed splash tasks before Start is tapped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    activity.findViewById(R.id.startButton).performClick();
    idle();
    // Failing here reports a broken start path from the helper itself instead of as a misleading
    // failure later in the test body.
    assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());
    return activity;
  }

  /**
   * findViewByPosition returns null for a position that is not laid out, so callers that reach all
   * eight rows rely on the whole list fitting the Robolectric screen.
   */
  private static View row(MainActivity activity, int position) {
    RecyclerView list = activity.findViewById(R.id.subscriptions_view);
    return list.getLayoutManager().findViewByPosition(position);
  }

  private static String title(MainActivity activity) {
    return ((TextView) activity.findViewById(R.id.titleText)).getText().toString();
  }

  private static void back(MainActivity activity) {
    // Pops the NavController directly, which skips any back-press handling, then lets the previous
    // screen settle.
    activity.navController.popBackStack();
    idle();
  }

  @Test
  public void homeListsTheEightFeatures() {
    MainActivity activity = openHome();
    RecyclerView list = activity.findViewById(R.id.subscriptions_view);
    // Exactly eight items; the titles array below fixes their order, and row 0 is also checked for
    // its description text.
    assertEquals(8, list.getAdapter().getItemCount());
    int[] titles = {R.string.system_apps, R.string.app_usage, R.string.restore_apps, R.string.data_manager,
        R.string.device_info, R.string.battery_info, R.string.battery_usage, R.string.android_versions};
    for (int i = 0; i < 8; i++) {
      assertEquals(app.getString(titles[i]), ((TextView) row(activity, i).findViewById(R.id.item_name)).getText().toString());
    }
    assertEquals(app.getString(R.string.desc_system_apps),
        ((TextView) row(activity, 0).findViewById(R.id.version)).getText().toString());
  }

  @Test
  public void withoutUsageAccessEveryGatedTapOpensTheDialog() {
    usageAccess(AppOpsManager.MODE_IGNORED);
    MainActivity activity = openHome();
    // The eight features, then ivMl, ivCpu and the card button.
    for (int i = 0; i < 11; i++) {
      if (i < 8) {
        row(activity, i).performClick();
      } else {
        // Indexes 0 to 7 tap feature rows; 8 to 10 pick from these three ids in order, so for
        // example i = 9 gives 9 - 8 = 1, R.id.one.
        activity.findViewById(new int[] {R.id.two, R.id.one, R.id.ads_info}[i - 8]).performClick();
      }
      idle();
      // The tap index in the message tells which of the eleven controls failed to open the dialog.
      assertEquals("tap " + i, R.id.usageAccessDialogFragment, activity.navController.getCurrentDestination().getId());
      // "Not now" closes the dialog, and its dismissal pops it.
      ShadowDialog.getLatestDialog().findViewById(R.id.btnNotNow).performClick();
      idle();
      // Back at home before the next tap, so each of the eleven taps starts from the same screen.
      assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());
    }
  }

  @Test
  public void dialogButtonOpensTheUsageAccessSettings() {
    usageAccess(AppOpsManager.MODE_IGNORED);
    MainActivity activity = openHome();
    // Row 1 is the app-usage feature, one of the gated rows.
    row(activity, 1).performClick();
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.btnAllowUsageAccess).performClick();
    idle();
    // getNextStartedActivity takes the earliest start recorded by the shadow application; only the
    // settings intent is expected here.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, intent.getAction());
    // The dialog stays open after sending the user to settings, unlike with Not now.
    assertTrue(dialog.isShowing());
  }

  @Test
  public void withUsageAccessEachFeatureOpensItsScreen() {
    usageAccess(AppOpsManager.MODE_ALLOWED);
    // Robolectric publishes no "netstats" binder; the data manager only needs the service to exist.
    ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
        ReflectionHelpers.createNullProxy(INetworkStatsService.class));
    MainActivity activity = openHome();
    // Item 6, battery usage, opens the same appUsageFragment as item 1; only its title,
    // battery_usage_per_app, differs, which the titles array checks.
    int[] destinations = {R.id.installedAppsFragment, R.id.appUsageFragment, R.id.cyriBexFragment,
        R.id.dataManagerFragment, R.id.deviceInfoFragment, R.id.batteryInfoFragment, R.id.appUsageFragment,
        R.id.androidVersionsFragment};
    int[] titles = {R.string.system_apps, R.string.app_usage, R.string.restore_apps, R.string.data_manager,
        R.string.device_info, R.string.battery_info, R.string.battery_usage_per_app, R.string.android_versions};
    for (int i = 0; i < 8; i++) {
      row(activity, i).performClick();
      idle();
      assertEquals("item " + i, destinations[i], activity.navController.getCurrentDestination().getId());
      assertEquals("item " + i, app.getString(titles[i]), title(activity));
      // Returning home after each item keeps the next row click on the home list.
      back(activity);
    }
  }

  @Test
  public void shortcutsOpenTheirScreens() {
    usageAccess(AppOpsManager.MODE_ALLOWED);
    MainActivity activity = openHome();
    // ivAcc needs no usage access: system info.
    activity.findViewById(R.id.app_update_button).performClick();
    idle();
    assertEquals(R.id.systemUpdateFragment, activity.navController.getCurrentDestination().getId());
    back(activity);
    // ivMl: user apps, checking updates.
    activity.findViewById(R.id.two).performClick();
    idle();
    assertEquals(R.id.installedAppsFragment, activity.navController.getCurrentDestination().getId());
    // The booleans are read from the arguments the shortcut passed to installedAppsFragment;
    // getBoolean yields false for a missing key, so the assertFalse checks also pass when the key
    // is absent.
    assertFalse(activity.navController.getCurrentBackStackEntry().getArguments().getBoolean("areLoadingSystemApps"));
    assertTrue(activity.navController.getCurrentBackStackEntry().getArguments().getBoolean("isCheckingUpdates"));
    back(activity);
    // ivCpu: user apps, uninstall mode.
    activity.findViewById(R.id.one).performClick();
    idle();
    assertEquals(R.id.installedAppsFragment, activity.navController.getCurrentDestination().getId());
    // For ivCpu only isCheckingUpdates is checked.
    assertFalse(activity.navController.getCurrentBackStackEntry().getArguments().getBoolean("isCheckingUpdates"));
  }

  @Test
  public void cardButtonNeedsAValidatedConnection() {
    usageAccess(AppOpsManager.MODE_ALLOWED);
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    // A network with INTERNET but without VALIDATED, installed as the active network's
    // capabilities before the activity starts.
    NetworkCapabilities unvalidated = ShadowNetworkCapabilities.newInstance();
    shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), unvalidated);
    MainActivity activity = openHome();

    activity.findViewById(R.id.ads_info).performClick();
    idle();
    // While the connection is unvalidated the card button stays on home and shows this toast.
    assertEquals("No internet available!", ShadowToast.getTextOfLatestToast());
    assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());

    NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
    shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    // The same active network now reports VALIDATED, so the next tap reaches scanningFragment
    // without rebuilding the activity.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
    activity.findViewById(R.id.ads_info).performClick();
    idle();
    assertEquals(R.id.scanningFragment, activity.navController.getCurrentDestination().getId());
  }

  @Test
  public void backAtHomeAsksBeforeLeaving() {
    MainActivity activity = openHome();
    // Dispatches back as a system back press would, reaching the home screen's callback instead of
    // popping the stack.
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    // "Stay" (ivWebsite) only closes the dialog.
    dialog.findViewById(R.id.tvVersion).performClick();
    idle();
    assertFalse(dialog.isShowing());
    assertFalse(activity.isFinishing());
    assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());

    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    // The same Dialog object shows again on the second back press, so the earlier reference is
    // reused for Exit.
    assertTrue(dialog.isShowing());
    // "Exit" (ivStar) leaves the app.
    dialog.findViewById(R.id.btnInstallApk).performClick();
    idle();
    assertFalse(dialog.isShowing());
    // isFinishing confirms Exit finished the activity rather than only closing the dialog.
    assertTrue(activity.isFinishing());
  }
}
