/*
 * Walks MainActivity through the first run under Robolectric: the splash countdown and its Start
 * button, two onboarding pages with their back handling, the language list and its confirm, and
 * the restart into the chosen language. The tests read and write the "app_preferences" file, where
 * "is_first_time" and "current_language_code" decide which screens appear and how confirming a
 * language behaves. Confirming a language on the first run starts a new MainActivity and finishes
 * the old one; later, from settings, the same activity is recreated instead. The default Locale is
 * saved before each test and restored after it, because choosing a language changes it.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import app.prefs.PreferenceStore;

import com.example.softwareupdate.ui.home.MainActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** First run: splash progress and Start, the onboarding pages, the language choice, then home. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunJobTest {
  /**
   * Replaced in each setUp by Robolectric's fresh Application.
   */
  private Application app;
  /**
   * The same preferences file the app reads, so tests can preset flags and check what the app
   * stored.
   */
  private SharedPreferences prefs;
  /**
   * The process-wide default, saved here because a language choice changes it.
   */
  private Locale locale;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    prefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    locale = Locale.getDefault();
  }

  @After
  public void tearDown() {
    // Restores the saved Locale, which otherwise would leak into later tests.
    Locale.setDefault(locale);
    // Koin's global context is static and would outlive this test's Application.
    GlobalContext.INSTANCE.stopKoin();
  }

  private static void idle(long millis) {
    // Moves the paused main looper forward by the given time, running all work due in it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static int destination(MainActivity activity) {
    // The nav controller's current destination id tells which screen is showing.
    return activity.navController.getCurrentDestination().getId();
  }

  private static MainActivity launch() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** From a fresh start to the language list, through splash and both onboarding pages. */
  private static MainActivity openLanguages() {
    // Nothing is stored yet, so this is a first run that ends on onboarding, not home.
    MainActivity activity = launch();
    idle(10000);
    activity.findViewById(R.id.startButton).performClick();
    idle(600);
    ViewPager2 pager = activity.findViewById(R.id.onBoardingPager);
    // Jumps to the second page without animation, so the start button can be clicked.
    pager.setCurrentItem(1, false);
    idle(100);
    activity.findViewById(R.id.onBoardingStartButton).performClick();
    idle(600);
    // Fails early here if the path stopped on a different screen.
    assertEquals(R.id.languagesFragment, destination(activity));
    return activity;
  }

  private static View languageRow(MainActivity activity, String name) {
    // Rows are searched one position at a time, scrolling each into view first.
    RecyclerView list = activity.findViewById(R.id.rvLanguages);
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Scrolling to the position makes its row laid out, so findViewByPosition finds it after
      // idling.
      list.scrollToPosition(i);
      idle(100);
      View row = list.getLayoutManager().findViewByPosition(i);
      if (((TextView) row.findViewById(R.id.languageName)).getText().toString().equals(name)) {
        return row;
      }
    }
    // Reached only when no row has that name.
    throw new AssertionError(name + " not listed");
  }

  @Test
  public void firstRunEndsOnHomeInTheChosenLanguage() {
    MainActivity activity = launch();
    // The app opens on the splash.
    assertEquals(R.id.splashFragment, destination(activity));
    // The splash counts to 100 in about 7.6 s; Start shows at the end.
    idle(2000);
    // Two seconds into the countdown, Start is still invisible.
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.startButton).getVisibility());
    idle(8000);
    // After 10 s in all, the 7.6 s count has finished at 100%.
    assertEquals("100%", ((TextView) activity.findViewById(R.id.splashProgressText)).getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.startButton).getVisibility());
    activity.findViewById(R.id.startButton).performClick();
    idle(600);

    // Two pages; back on the second goes to the first and stays on onboarding.
    assertEquals(R.id.onBoardingFragment, destination(activity));
    ViewPager2 pager = activity.findViewById(R.id.onBoardingPager);
    // The onboarding pager has two pages.
    assertEquals(2, pager.getAdapter().getItemCount());
    pager.setCurrentItem(1, false);
    idle(100);
    // Back goes through the dispatcher, where the onboarding screen handles it.
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle(100);
    // From the second page, back moves the pager to the first page.
    assertEquals(0, pager.getCurrentItem());
    assertEquals(R.id.onBoardingFragment, destination(activity));
    // Back on the first page returns to the splash, whose Start leads to onboarding again.
    activity.getOnBackPressedDispatcher().onBackPressed();
    // Back on the first page leaves onboarding; idling 10 s lets the splash count again so Start
    // can be clicked.
    idle(10000);
    assertEquals(R.id.splashFragment, destination(activity));
    activity.findViewById(R.id.startButton).performClick();
    idle(600);
    assertEquals(R.id.onBoardingFragment, destination(activity));
    pager = activity.findViewById(R.id.onBoardingPager);
    pager.setCurrentItem(1, false);
    idle(100);
    activity.findViewById(R.id.onBoardingStartButton).performClick();
    idle(600);

    // 13 languages sorted by name; on the first run the confirm is btnEnd.
    assertEquals(R.id.languagesFragment, destination(activity));
    RecyclerView list = activity.findViewById(R.id.rvLanguages);
    // Thirteen languages, the first of them by name being Arabic.
    assertEquals(13, list.getAdapter().getItemCount());
    assertEquals("Arabic", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.languageName)).getText().toString());
    // A width of 0 in the layout params shows that btnSelect takes no space on the first run.
    assertEquals(0, activity.findViewById(R.id.btnSelect).getLayoutParams().width);
    // languageRow scrolls to the German row and clicks it.
    languageRow(activity, "German").performClick();
    idle(100);
    activity.findViewById(R.id.btnEnd).performClick();
    // Idles long enough for the app to store the choice and start the new activity.
    idle(1100);

    // German is stored by its code, "de".
    assertEquals("de", prefs.getString("current_language_code", null));
    // A missing key would read as true, so false proves the flag was written.
    assertFalse(prefs.getBoolean("is_first_time", true));
    // Clearing the first-run flag is what marks onboarding as done (SelectTheme then shows Save).
    assertTrue(((PreferenceStore) KoinJavaComponent.get(PreferenceStore.class)).isOnboardingDone());
    // The language confirm starts a new MainActivity, then finishes the current one.
    Intent restart = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    assertTrue(activity.isFinishing());

    // The restarted activity is in German, and its Start leads home without asking again.
    MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    // The restarted activity applies the stored language to the default Locale and to its
    // resources.
    assertEquals("de", Locale.getDefault().getLanguage());
    assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    // The restarted app goes through its splash again.
    idle(10000);
    restarted.findViewById(R.id.startButton).performClick();
    idle(600);
    // With the first run over, Start leads straight home.
    assertEquals(R.id.homeFragment, destination(restarted));
    RecyclerView features = restarted.findViewById(R.id.subscriptions_view);
    // The first two home items appear in German.
    assertEquals("System-Apps", ((TextView) features.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_name)).getText().toString());
    assertEquals("App-Nutzung", ((TextView) features.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_name)).getText().toString());
  }

  @Test
  public void skipLeadsToTheLanguages() {
    // Same path as the first run, up to onboarding.
    MainActivity activity = launch();
    idle(10000);
    activity.findViewById(R.id.startButton).performClick();
    idle(600);
    // Skip on onboarding goes straight to the language list, past both pages.
    activity.findViewById(R.id.skipButton).performClick();
    idle(600);
    assertEquals(R.id.languagesFragment, destination(activity));
  }

  @Test
  public void keepingTheStoredLanguageStillEndsTheFirstRun() {
    // openLanguages ends on the language list, with no language stored yet.
    MainActivity activity = openLanguages();
    // Nothing stored yet: English is preselected, and confirming it ends the first run all the same.
    activity.findViewById(R.id.btnEnd).performClick();
    idle(1100);
    // The first-run flag is cleared even though the language did not change.
    assertFalse(prefs.getBoolean("is_first_time", true));
    // Reading with a default of "en" accepts either an explicitly stored "en" or no stored code.
    assertEquals("en", prefs.getString("current_language_code", "en"));
    // Even when English is kept, the first run ends by starting MainActivity again.
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void laterLanguageChangeRecreatesTheActivity() {
    // Marks the first run as done so Start leads home and the language list behaves as a later
    // change.
    prefs.edit().putBoolean("is_first_time", false).commit();
    // The controller is kept so the recreated activity can be read from it afterwards.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    idle(10000);
    activity.findViewById(R.id.startButton).performClick();
    idle(600);
    // The home menu button opens the settings screen, and its language row opens the list.
    activity.findViewById(R.id.homeMenu).performClick();
    idle(600);
    activity.findViewById(R.id.languageRow).performClick();
    idle(600);
    assertEquals(R.id.languagesFragment, destination(activity));
    // Not the first run: the screen's own buttons are hidden, the toolbar button confirms.
    assertEquals(View.GONE, activity.findViewById(R.id.btnEnd).getVisibility());
    // languageRow scrolls to Korean and clicks it.
    languageRow(activity, "Korean").performClick();
    idle(100);
    // The toolbar button confirms the choice.
    activity.findViewById(R.id.settingsMenu).performClick();
    idle(1100);
    // Korean is stored as "ko".
    assertEquals("ko", prefs.getString("current_language_code", null));
    // No activity is started; the change recreates the activity instead.
    assertEquals(null, shadowOf(app).getNextStartedActivity());
    // The recreated activity shows the settings screen in Korean.
    MainActivity recreated = controller.get();
    // The recreated activity stays on the settings screen.
    assertEquals(R.id.settings, destination(recreated));
    // The settings rows now show their Korean labels.
    assertEquals("언어", ((TextView) recreated.findViewById(R.id.languageRow)).getText().toString());
    assertEquals("테마", ((TextView) recreated.findViewById(R.id.themeRow)).getText().toString());
  }
}
