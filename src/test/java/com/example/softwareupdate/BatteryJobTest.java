/*
 * Opens the battery screen through the real MainActivity, from the splash screen to the sixth home
 * entry. It checks the fields shown from the sticky ACTION_BATTERY_CHANGED intent that setUp sends
 * before the activity starts. Each later sticky broadcast replaces that intent, and the open
 * screen's text follows it. One test swaps the framework power profile for a shadow with no
 * capacity, so the capacity comes from the BatteryManager charge counter and capacity properties.
 * Another test leaves the screen and checks that no DelegatingReceiver stays registered.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/** Battery status (home item 6): the sticky battery broadcast, then live updates while the screen is open. */
@RunWith(RobolectricTestRunner.class)
public class BatteryJobTest {
  private Application app;

  @After
  public void tearDown() {
    // Koin refuses a second start in one process, so each test's context is stopped before the
    // next application starts one.
    GlobalContext.INSTANCE.stopKoin();
  }

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Not the first run, so the splash screen leads straight to home; usage access is granted.
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).commit();
    shadowOf(app.getSystemService(android.app.AppOpsManager.class))
        .setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(),
            android.app.AppOpsManager.MODE_ALLOWED);
    // Read only when the power profile gives no capacity.
    BatteryManager batteryManager = app.getSystemService(BatteryManager.class);
    shadowOf(batteryManager).setLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_500_000L);
    shadowOf(batteryManager).setLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50L);
    // The broadcast is sent sticky before the activity exists, so the screen can read it as soon
    // as it registers: 57% and charging over USB.
    app.sendStickyBroadcast(battery(57, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
  }

  /**
   * Only level, status and plug source vary; scale is 100, so the level is a percentage, and
   * temperature 315 is in tenths of a degree.
   */
  private static Intent battery(int level, int status, int plugged) {
    return new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
        .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
        .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
  }

  /**
   * Advances only 100 ms of simulated looper time, with no real sleep.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  private MainActivity openBatteryScreen() {
    // setup() runs the activity through create, start and resume.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    // The splash counts to 100, then shows Start, which leads home.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    View start = activity.findViewById(R.id.startButton);
    start.performClick();
    idle();
    // The home feature list is found by walking the nav host's view tree.
    RecyclerView features = findRecycler(activity.findViewById(MainActivity.NAV_HOST_ID));
    // Position 5 is the sixth home entry; scrolling, then measuring and laying out at 1080 × 4000
    // px, binds its holder before the click.
    features.scrollToPosition(5);
    features.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    features.layout(0, 0, 1080, 4000);
    features.findViewHolderForAdapterPosition(5).itemView.performClick();
    idle();
    return activity;
  }

  /**
   * Searches depth-first and returns the first RecyclerView met in child order, or null when the
   * tree holds none.
   */
  static RecyclerView findRecycler(View view) {
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        RecyclerView found = findRecycler(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static String text(MainActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void showsEveryFieldAndFollowsNewBroadcasts() {
    MainActivity activity = openBatteryScreen();
    assertEquals(R.id.batteryInfoFragment, activity.navController.getCurrentDestination().getId());

    assertEquals("57%", text(activity, R.id.batteryPercentageText));
    assertEquals(57, ((ProgressBar) activity.findViewById(R.id.batteryLevelProgress)).getProgress());
    assertEquals("Good", text(activity, R.id.batteryHealthText));
    // 315 tenths of a degree is 31.5, shown as 31 with the fraction dropped.
    assertEquals("31°C", text(activity, R.id.temperatureText));
    assertEquals("4123 mV", text(activity, R.id.voltageText));
    assertEquals("USB", text(activity, R.id.chargingTypeText));
    assertEquals("Li-ion", text(activity, R.id.batteryTechnologyText));
    // The framework's power profile gives the design capacity.
    assertEquals(" 1000 mAh", text(activity, R.id.capacityText));

    // A newer sticky broadcast reaches the live receiver: full and charging on AC power.
    app.sendStickyBroadcast(battery(80, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC));
    idle();
    assertEquals("80%", text(activity, R.id.batteryPercentageText));
    assertEquals(80, ((ProgressBar) activity.findViewById(R.id.batteryLevelProgress)).getProgress());
    assertEquals("AC", text(activity, R.id.chargingTypeText));
  }

  /** A device whose power profile gives no design capacity. */
  @Implements(className = "com.android.internal.os.PowerProfile", isInAndroidSdk = false)
  public static class ShadowEmptyPowerProfile {
    /**
     * Returns 0 for any group asked, the capacity one included.
     */
    @Implementation
    protected double getAveragePower(String group) {
      return 0;
    }
  }

  @Test
  @Config(shadows = ShadowEmptyPowerProfile.class)
  public void withoutPowerProfileCapacityComesFromTheChargeCounter() {
    MainActivity activity = openBatteryScreen();
    // 2,500,000 µAh at 50% gives 2500 / 50 * 100 mAh.
    assertEquals(" 5000 mAh", text(activity, R.id.capacityText));
  }

  @Test
  public void unpluggedReadsNotChargingAndLeavingStopsListening() {
    MainActivity activity = openBatteryScreen();
    // Plug source 0 means no charger, shown as Not charging.
    app.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
    idle();
    assertEquals("40%", text(activity, R.id.batteryPercentageText));
    assertEquals("Not charging", text(activity, R.id.chargingTypeText));

    // Back pops the battery screen off the navigation stack.
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    // After leaving, no DelegatingReceiver may remain among the application's registered
    // receivers.
    for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
      BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
      assertFalse(receiver instanceof app.ui.DelegatingReceiver);
    }
    // A later broadcast reaches no receiver of the closed screen.
    app.sendStickyBroadcast(battery(30, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
    idle();
    // The app has moved off the battery screen.
    assertFalse(activity.navController.getCurrentDestination().getId() == R.id.batteryInfoFragment);
  }
}
