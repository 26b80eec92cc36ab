/*
 * Checks the settings screen reached from home through the toolbar's homeMenu button: the row
 * navigation, the theme choice and the intents started for share, help site, rate and contact.
 * openSettings builds MainActivity, waits out the splash, taps Start and then the menu button, and
 * asserts the settings destination. Outgoing intents are read from the shadow application's record
 * of started activities, with chooserTarget unwrapping the intent carried inside a chooser.
 * tearDown stops Koin so each test's application start can create it again.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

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
import org.robolectric.shadows.ShadowToast;

/** Settings (toolbar settings button): language and theme rows, theme choice, share, help site, rate dialog, contact. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
  /**
   * The store page address expected both in the share text and as the data of the rate dialog's
   * view intent.
   */
  private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.example.softwareupdate";
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Not the first run: the splash screen leads home and the theme screen shows its Save button.
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).commit();
  }

  @After
  public void tearDown() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private static void idle() {
    // Runs 600 ms of queued main-looper work so a tap finishes its navigation or dialog before the
    // assertions.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
  }

  private MainActivity openSettings() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    activity.findViewById(R.id.startButton).performClick();
    idle();
    // homeMenu is the toolbar button that leads to settings.
    activity.findViewById(R.id.homeMenu).performClick();
    idle();
    assertEquals(R.id.settings, activity.navController.getCurrentDestination().getId());
    return activity;
  }

  private Intent chooserTarget() {
    // Takes the next recorded start and requires it to be a chooser; the intent offered to the
    // user is carried in EXTRA_INTENT.
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  }

  private static int imageOf(MainActivity activity, int id) {
    // Reads the resource id the shown drawable was created from, which is how the radio on and off
    // images are told apart.
    return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void languageAndThemeRowsOpenTheirScreens() {
    MainActivity activity = openSettings();
    activity.findViewById(R.id.languageRow).performClick();
    idle();
    assertEquals(R.id.languagesFragment, activity.navController.getCurrentDestination().getId());

    // Pops back to settings so the theme row is clicked from the same screen.
    activity.navController.popBackStack();
    idle();
    activity.findViewById(R.id.themeRow).performClick();
    idle();
    assertEquals(R.id.selectThemeFragment, activity.navController.getCurrentDestination().getId());
  }

  @Test
  public void darkThemeIsStoredAndAppliedOnSave() {
    MainActivity activity = openSettings();
    activity.findViewById(R.id.themeRow).performClick();
    idle();
    // "current_theme" unset means the light theme: its option carries the check mark.
    assertEquals(R.drawable.ic_radio_on, imageOf(activity, R.id.primaryThemeCheck));
    assertEquals(R.drawable.ic_radio_off, imageOf(activity, R.id.secondaryThemeCheck));

    // The click flips both check images at once, before Save is pressed.
    activity.findViewById(R.id.secondaryThemeCheck).performClick();
    assertEquals(R.drawable.ic_radio_on, imageOf(activity, R.id.secondaryThemeCheck));
    assertEquals(R.drawable.ic_radio_off, imageOf(activity, R.id.primaryThemeCheck));
    activity.findViewById(R.id.saveButton).performClick();
    idle();

    // The default of 1 passed to getInt means a missing key fails this check instead of reading as
    // 2.
    assertEquals(2, app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getInt("current_theme", 1));
    // Saving applies the choice: a stored 2 goes with MODE_NIGHT_YES.
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
  }

  @Test
  public void shareSendsTheStoreLinkThroughAChooser() {
    MainActivity activity = openSettings();
    activity.findViewById(R.id.shareRow).performClick();
    idle();
    Intent send = chooserTarget();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // A plain-text send whose text is a fixed sentence followed by the store link.
    assertEquals("text/plain", send.getType());
    assertEquals("Check out this app: " + STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void helpSiteOpensInACustomTabOfTheDefaultBrowser() {
    // A browser entry that resolves http view intents; the package assertion below expects the tab
    // to target the package it resolves to.
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "org.example.browser";
    browser.activityInfo.name = "org.example.browser.Main";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);

    MainActivity activity = openSettings();
    // In this layout the rateRow view is the row that opens the help site.
    activity.findViewById(R.id.rateRow).performClick();
    idle();
    Intent tab = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, tab.getAction());
    assertEquals(Uri.parse("https://help-site.example/home"), tab.getData());
    assertEquals("org.example.browser", tab.getPackage());
    // The custom-tabs session extra marks the intent as a custom tab rather than a plain link.
    assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
  }

  @Test
  public void helpSiteWithoutAnyBrowserShowsAToast() {
    MainActivity activity = openSettings();
    // Starting an activity nothing handles now throws, so the tab, Chrome and the plain link all fail.
    shadowOf(app).checkActivities(true);
    activity.findViewById(R.id.rateRow).performClick();
    idle();
    // No start is recorded when every attempt throws, and the user gets only the toast.
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals("No browser is installed!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void rateDialogOpensTheStorePageOrIsDismissed() {
    MainActivity activity = openSettings();
    // In this layout privacyRow is the row that opens the rate dialog.
    activity.findViewById(R.id.privacyRow).performClick();
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.confirmButton).performClick();
    idle();
    Intent view = chooserTarget();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    // Confirm sends a view intent for the store page wrapped in a chooser.
    assertEquals(Uri.parse(STORE_LINK), view.getData());

    // The dialog reference is reused after Confirm; Cancel then closes it.
    dialog.findViewById(R.id.cancelButton).performClick();
    idle();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void contactWritesAnEmailThroughAChooser() {
    MainActivity activity = openSettings();
    // In this layout backButton is the contact row.
    activity.findViewById(R.id.backButton).performClick();
    idle();
    Intent mail = chooserTarget();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    // SENDTO with a mailto URI limits the choice to mail apps.
    assertEquals(Uri.parse("mailto:contact@mail.example"), mail.getData());
  }
}
