/*
 * Checks the start path: MainApplication starting Koin and applying the stored theme, and
 * MainActivity opening on the splash screen. The activity tests never advance the looper, so the
 * splash is still current, and the binding test queries Koin directly. stopAndRestartWithTheme
 * reruns the application start by hand, which needs Koin stopped first; tearDown stops it after
 * each test for the same reason.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PreferenceStore;
import app.threads.SharedViewModel;

import com.example.softwareupdate.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainApplication starts Koin and applies the theme, MainActivity shows the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @After
  public void tearDown() {
    GlobalContext.INSTANCE.stopKoin();
  }

  @Test
  public void startLandsOnSplashWithTheToolbar() {
    // No looper idling follows setup, so the splash's delayed work has not run and it is still the
    // destination.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    assertEquals(R.id.splashFragment, activity.navController.getCurrentDestination().getId());
    // The splash fragment is the nav host's primary navigation fragment; its view must exist and
    // be shown.
    View splash = activity.getSupportFragmentManager().findFragmentById(MainActivity.NAV_HOST_ID)
        .getChildFragmentManager().getPrimaryNavigationFragment().getView();
    assertNotNull(splash);
    assertTrue(splash.isShown());
    // The splash is neither home nor languages: no home or confirm menu, the back arrow is there.
    assertEquals(View.GONE, activity.getBinding().homeMenu.getVisibility());
    assertEquals(View.GONE, activity.getBinding().settingsMenu.getVisibility());
    assertEquals(View.GONE, activity.getBinding().allUpdatedMenu.getVisibility());
    // A zero width would collapse the action button, so a non-zero width means it takes room in
    // the toolbar.
    assertTrue(activity.getBinding().actionButton.getLayoutParams().width != 0);
    // The screens' shared view model is the one of the activity's store.
    SharedViewModel shared = (SharedViewModel) activity.sharedViewModel.getValue();
    // ViewModelProvider on the activity returns the instance already in its store, so assertSame
    // proves sharedViewModel is scoped to the activity.
    assertSame(shared, new androidx.lifecycle.ViewModelProvider(activity).get(SharedViewModel.class));
  }

  @Test
  public void everyScreenDefinitionResolvesAfterTheStart() {
    Robolectric.buildActivity(MainActivity.class).setup();
    Application app = RuntimeEnvironment.getApplication();
    PreferenceStore store = KoinJavaComponent.get(PreferenceStore.class);
    // Two lookups give the same PreferenceStore object, so one instance is shared.
    assertSame(store, KoinJavaComponent.get(PreferenceStore.class));
    // Context resolves to the Robolectric Application itself.
    assertSame(app, KoinJavaComponent.get(Context.class));
    for (Class<?> type : new Class<?>[] {app.device.DeviceInfo.class,
        app.device.BatteryReader.class, app.device.StorageUsage.class, android.app.AppOpsManager.class,
        android.app.usage.UsageStatsManager.class, android.net.ConnectivityManager.class}) {
      // The class name in the message names the binding that failed to resolve.
      assertNotNull(type.getName(), KoinJavaComponent.get(type));
    }
  }

  @Test
  public void aSecondStartThrows() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // Robolectric already ran onCreate when it created the application, so this second call starts
    // Koin twice.
    assertThrows(KoinAppAlreadyStartedException.class, app::onCreate);
  }

  @Test
  public void storedThemeTwoStartsDark() {
    stopAndRestartWithTheme(2);
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    // Restarting with 1 shows the theme is applied on each start, not left dark from the first.
    stopAndRestartWithTheme(1);
    assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
  }

  private static void stopAndRestartWithTheme(int theme) {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // commit writes synchronously, so the onCreate below reads the new theme.
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putInt("current_theme", theme).commit();
    // Without this stop, onCreate would throw as in aSecondStartThrows.
    GlobalContext.INSTANCE.stopKoin();
    app.onCreate();
  }
}
