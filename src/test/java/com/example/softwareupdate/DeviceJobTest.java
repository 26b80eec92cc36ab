/*
 * Checks two screens that read device facts: the device info screen opened from the home list and
 * the system info screen opened from a home button, whose details button starts a settings
 * activity. setUp fixes the manufacturer, model, hardware, release, build display and data
 * partition size, so the screens' text can be compared with exact strings, apart from memory,
 * processor cores and kernel, which come from the host running the test. openHome gets past the
 * splash, awaitText polls until background loading fills a view, and the last test shows the
 * details button falling back to the main settings screen when the device info activity does not
 * resolve.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** Device info (home item 5) and system info (home ivAcc) with its About phone button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class DeviceJobTest {
  // "x.xx GB" of total RAM from /proc/meminfo (or "Unknown"), then 64 GiB of data partition.
  private static final String MEMORY = "(\\d+\\.\\d{2} GB|Unknown), 64\\.00 GB";
  /**
   * Replaced in each setUp by Robolectric's fresh Application.
   */
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // With the first run marked done, Start on the splash goes straight to home.
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).commit();
    // Grants the usage-stats app-op to this package so the app's access check passes.
    shadowOf(app.getSystemService(android.app.AppOpsManager.class))
        .setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(),
            android.app.AppOpsManager.MODE_ALLOWED);
    ShadowBuild.setManufacturer("Acme");
    ShadowBuild.setModel("Phone X");
    ShadowBuild.setHardware("acmechip");
    ShadowBuild.setVersionRelease("15");
    // Build.DISPLAY is a static final field, so it is overwritten by reflection.
    ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "AP3A.240905.015");
    // 16 Mi blocks of 4 KiB: a 64 GiB data partition.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 1024, 1024);
  }

  @After
  public void tearDown() {
    // Koin's global context is static and would outlive this test's Application.
    GlobalContext.INSTANCE.stopKoin();
  }

  private static void idle() {
    // 600 ms of looper time covers the navigation transitions these tests trigger.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
  }

  private MainActivity openHome() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Ten seconds of looper time lets the splash finish counting before Start is clicked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    activity.findViewById(R.id.startButton).performClick();
    idle();
    return activity;
  }

  // The loader reads files and StatFs on the IO dispatcher; wait until the screen shows its result.
  private static String awaitText(MainActivity activity, int id) throws InterruptedException {
    TextView view = activity.findViewById(id);
    // At most 100 rounds of 50 ms real sleep plus looper idling; if the view stays empty, its
    // empty text is returned and the assertion reports the failure.
    for (int i = 0; i < 100 && view.getText().length() == 0; i++) {
      Thread.sleep(50);
      idle();
    }
    return view.getText().toString();
  }

  private static RecyclerView findRecycler(View view) {
    // Depth-first search returning the first RecyclerView found under the given view, or null.
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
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

  private static String cores() {
    // Expected processor text: the hardware name set in setUp plus the host JVM's processor count.
    return "acmechip, " + Runtime.getRuntime().availableProcessors() + " cores";
  }

  @Test
  public void deviceInfoShowsTheDeviceFacts() throws InterruptedException {
    MainActivity activity = openHome();
    // The home feature list is the first RecyclerView inside the nav host.
    RecyclerView features = findRecycler(activity.findViewById(MainActivity.NAV_HOST_ID));
    // A 4000 px tall pass binds enough rows for position 4 to have a view holder.
    features.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    features.layout(0, 0, 1080, 4000);
    // Position 4 is the fifth home item, the device info screen.
    features.findViewHolderForAdapterPosition(4).itemView.performClick();
    idle();
    assertEquals(R.id.deviceInfoFragment, activity.navController.getCurrentDestination().getId());

    // Device name is manufacturer and model joined by a space.
    assertEquals("Acme Phone X", awaitText(activity, R.id.tvDeviceName));
    assertEquals(cores(), text(activity, R.id.tvProcessor));
    // The actual text is passed as the failure message, so a mismatch shows what was displayed.
    assertTrue(text(activity, R.id.tvMemory), text(activity, R.id.tvMemory).matches(MEMORY));
    // 1080 x 2400 px at 480 dpi: a 5.48 inch diagonal.
    assertEquals("5.5\"", text(activity, R.id.tvScreenSize));
    // Resolution comes from the qualifier's 360 by 800 dp at xxhdpi, 3 px per dp.
    assertEquals("1080 * 2400", text(activity, R.id.tvResolution));
    assertEquals("15", text(activity, R.id.tvAndroidVersion));
    // The kernel line shows the os.version system property of the JVM running the test.
    assertEquals(System.getProperty("os.version"), text(activity, R.id.tvKernel));
  }

  @Test
  public void systemInfoShowsTheBuildAndOpensAboutPhone() throws InterruptedException {
    MainActivity activity = openHome();
    activity.findViewById(R.id.app_update_button).performClick();
    idle();
    assertEquals(R.id.systemUpdateFragment, activity.navController.getCurrentDestination().getId());

    assertEquals("Acme", awaitText(activity, R.id.tvBrand));
    assertEquals("Phone X", text(activity, R.id.tvModel));
    // The release is shown with an "Android " prefix here, unlike the bare "15" on the device info
    // screen.
    assertEquals("Android 15", text(activity, R.id.tvAndroidVersion));
    assertEquals("AP3A.240905.015", text(activity, R.id.tvBuildNumber));
    assertEquals(cores(), text(activity, R.id.tvProcessor));
    assertTrue(text(activity, R.id.tvMemory).matches(MEMORY));

    // With no activity checks, the device info settings intent is started as is.
    activity.findViewById(R.id.detailsButton).performClick();
    Intent about = shadowOf(app).getNextStartedActivity();
    assertEquals("android.settings.DEVICE_INFO_SETTINGS", about.getAction());
    // assertEquals on the whole flag set: FLAG_ACTIVITY_NEW_TASK is the only flag.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, about.getFlags());
  }

  @Test
  public void withoutAboutPhoneTheDetailsButtonOpensSettings() throws InterruptedException {
    // Registers only the main settings screen, so it is the one settings intent that resolves.
    ResolveInfo settings = new ResolveInfo();
    settings.activityInfo = new ActivityInfo();
    settings.activityInfo.packageName = "com.android.settings";
    settings.activityInfo.name = "com.android.settings.Settings";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.SETTINGS"), settings);
    MainActivity activity = openHome();
    activity.findViewById(R.id.app_update_button).performClick();
    idle();
    // Waits for the screen's load to finish before the button is clicked.
    awaitText(activity, R.id.tvBrand);

    // Only the main settings screen is installed.
    shadowOf(app).checkActivities(true);
    // With activity checks on, starting the device info settings intent throws, since nothing
    // resolves it, and the app starts the main settings intent instead.
    activity.findViewById(R.id.detailsButton).performClick();
    Intent fallback = shadowOf(app).getNextStartedActivity();
    assertEquals("android.settings.SETTINGS", fallback.getAction());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, fallback.getFlags());
  }
}
