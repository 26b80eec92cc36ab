package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager2.widget.ViewPager2;
import com.example.softwareupdate.ui.home.MainActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZzDispatchTmpTest {
  @After public void tearDown() { org.koin.core.context.GlobalContext.INSTANCE.stopKoin(); }
  private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

  @Test public void firstRun() {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(8000);
    a.findViewById(R.id.startButton).performClick(); idle(600);
    assertEquals(R.id.onBoardingFragment, a.navController.getCurrentDestination().getId());
    ViewPager2 pager = a.findViewById(R.id.onBoardingPager);
    pager.setCurrentItem(1, false); idle(100);
    a.getOnBackPressedDispatcher().onBackPressed(); idle(100);
    assertEquals(0, pager.getCurrentItem());
    pager.setCurrentItem(1, false); idle(100);
    a.findViewById(R.id.onBoardingStartButton).performClick(); idle(600);
    assertEquals(R.id.languagesFragment, a.navController.getCurrentDestination().getId());
  }

  @Test public void laterRunAndTheme() {
    RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).commit();
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(10000);
    a.findViewById(R.id.startButton).performClick(); idle(600);
    assertEquals(R.id.homeFragment, a.navController.getCurrentDestination().getId());
    a.navController.navigate(R.id.settings); idle(600);
    a.findViewById(R.id.themeRow).performClick(); idle(600);
    a.findViewById(R.id.secondaryThemeCheck).performClick();
    a.findViewById(R.id.saveButton).performClick(); idle(600);
    assertEquals(R.id.settings, a.navController.getCurrentDestination().getId());
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
  }
}
