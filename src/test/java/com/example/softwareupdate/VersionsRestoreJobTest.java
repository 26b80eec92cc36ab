/*
 * Robolectric tests that start MainActivity, tap its start button and open one home-list entry by
 * row position, then check what that screen shows. openHomeItem does this for every test, after
 * setUp has stored the first-launch flag and granted the usage-stats app op. The Android-versions
 * tests check the list rows, one version's detail screen, and the fallback texts for a label the
 * detail screen does not know. The restore test first writes icon files into the app's "Deleted
 * Apps" folder with keep(). It then checks that each file becomes a row, that reinstall opens a
 * store link, and that remove deletes the file and drops the row. idle() advances the paused main
 * looper after every click, so posted work runs before the next assertion.
 */
package com.example.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.androidversions.ActionToAndroidVersionInfoDetail;

import com.example.softwareupdate.ui.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

/** Android versions with one version's details, and restoring uninstalled apps. */
@RunWith(RobolectricTestRunner.class)
public class VersionsRestoreJobTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // commit() writes synchronously, so the flag is stored before any test builds MainActivity.
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).commit();
    // Sets the usage-stats app op to MODE_ALLOWED for this app's uid and package in Robolectric's
    // AppOpsManager shadow, so checks of that op report it as allowed.
    shadowOf(app.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
  }

  @After
  public void tearDown() {
    // Clears the global Koin context started during the test, so that state does not carry over
    // into the next test's application.
    GlobalContext.INSTANCE.stopKoin();
  }

  private static void idle() {
    // Advances the paused main-looper clock by 1 s and runs every task that falls due in that
    // time, including delayed posts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /**
   * Navigates the same way a user would: build and resume the activity, tap start, then tap the
   * home row at the given position. The row must already be laid out without scrolling, because
   * findViewByPosition returns null for an off-screen row and the click would then throw a
   * NullPointerException.
   */
  private MainActivity openHomeItem(int position) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The 10 s advance lets the tasks that setup queues, delayed ones included, run before the
    // start button is clicked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    activity.findViewById(R.id.startButton).performClick();
    idle();
    RecyclerView features = activity.findViewById(R.id.subscriptions_view);
    features.getLayoutManager().findViewByPosition(position).performClick();
    idle();
    return activity;
  }

  private static View row(RecyclerView list, int position) {
    // Scrolling and then idling gives the layout pass a chance to place the row. Without that,
    // findViewByPosition returns null for rows that start off screen, such as row 15 below.
    list.scrollToPosition(position);
    idle();
    return list.getLayoutManager().findViewByPosition(position);
  }

  /** The list's diff runs on a background thread: waits for it to post the new rows. */
  private static void awaitRows(RecyclerView list, int count) throws InterruptedException {
    // Polls at most 100 times with 20 ms real sleeps, so about 2 s in all. Each round also idles
    // the main looper so the diff's posted result can run. On timeout it returns silently and
    // leaves the caller's assertion to fail.
    for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
      Thread.sleep(20);
      idle();
    }
  }

  private static String text(View root, int id) {
    // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if the
    // id is absent below root.
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void versionsListThenOneVersionsDetails() {
    // Home row 7 opens the Android versions list, as the next assertion checks.
    MainActivity activity = openHomeItem(7);
    assertEquals(R.id.androidVersionsFragment, activity.navController.getCurrentDestination().getId());
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    // 21 version rows, where row 0 is Android 1.0, row 1 has the description Cupcake and row 15 is
    // Android 10.
    assertEquals(21, list.getAdapter().getItemCount());
    assertEquals("Android 1.0", text(row(list, 0), R.id.version_title));
    assertEquals("Cupcake", text(row(list, 1), R.id.version_desc));
    View android10 = row(list, 15);
    assertEquals("Android 10", text(android10, R.id.version_title));
    assertEquals("Quince Tart", text(android10, R.id.version_desc));

    // The click replaces the list with the detail screen, so the detail fields are looked up from
    // the window's decor view and not from the row.
    android10.performClick();
    idle();
    assertEquals(R.id.androidVersionInfoDetailFragment, activity.navController.getCurrentDestination().getId());
    assertEquals("Android 10", text(activity.getWindow().getDecorView(), R.id.version_text));
    assertEquals("Quince Tart", text(activity.getWindow().getDecorView(), R.id.codename_text));
    assertEquals("3 September 2019", text(activity.getWindow().getDecorView(), R.id.release_date_text));
    // The title and description come from string resources, so they are compared with getString
    // and not with literals.
    assertEquals(app.getString(R.string.android_10_title), text(activity.getWindow().getDecorView(), R.id.title_text));
    assertEquals(app.getString(R.string.android_10_description), text(activity.getWindow().getDecorView(), R.id.description_text));
  }

  @Test
  public void aLabelWithoutDetailsSaysSo() {
    MainActivity activity = openHomeItem(7);
    // Navigates straight to the detail screen with a label that has no entry, which skips the list
    // row entirely.
    activity.navController.navigate(new ActionToAndroidVersionInfoDetail("Android 99"));
    idle();
    View screen = activity.getWindow().getDecorView();
    assertEquals("Unknown", text(screen, R.id.codename_text));
    assertEquals("Unknown", text(screen, R.id.release_date_text));
    assertEquals("Version information not available", text(screen, R.id.title_text));
  }

  /**
   * Writes a 4×4 PNG to filesDir/Deleted Apps/<name>.png and returns the file so a test can check
   * whether it was deleted. mkdirs() returning false for an existing folder is harmless here. For
   * example, "Alpha_com.example.alpha_3 MB" gives the app name Alpha, the package
   * com.example.alpha and the size "3 MB", as the assertions below read them back.
   */
  private File keep(String name) throws IOException {
    // As the installed-apps screen keeps an uninstalled app's icon: "name_package_size.png".
    File dir = new File(app.getFilesDir(), "Deleted Apps");
    dir.mkdirs();
    File file = new File(dir, name + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  @Test
  public void restoreReinstallsFromTheStoreOrForgets() throws IOException, InterruptedException {
    keep("Alpha_com.example.alpha_3 MB");
    File beta = keep("Beta_com.example.beta_12 MB");
    MainActivity activity = openHomeItem(2);
    assertEquals(R.id.cyriBexFragment, activity.navController.getCurrentDestination().getId());
    RecyclerView list = activity.findViewById(R.id.deletedAppsRecycler);
    // One row per kept icon file: two files give two rows.
    assertEquals(2, list.getAdapter().getItemCount());
    // The folder's listing order decides the rows' order.
    int alphaPosition = "Alpha".equals(text(row(list, 0), R.id.app_name)) ? 0 : 1;
    View alphaRow = row(list, alphaPosition);
    assertEquals("3 MB", text(alphaRow, R.id.version));

    // Reinstall opens the app's store page.
    alphaRow.findViewById(R.id.policy).performClick();
    idle();
    // Tapping the row's policy view opens a dialog, and its deleteTitle view is the reinstall
    // choice.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().findViewById(R.id.deleteTitle).performClick();
    idle();
    // Takes the next activity intent that Robolectric recorded as started.
    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    // The id in the store link is the package part of the file name.
    assertEquals(Uri.parse("market://details?id=com.example.alpha"), store.getData());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    // Remove forgets the other app: its kept icon goes and the list shrinks.
    row(list, 1 - alphaPosition).findViewById(R.id.policy).performClick();
    idle();
    // In the same dialog, deleteMessage is the remove choice. The file is already gone after the
    // idle, but the row count changes only once the background diff posts.
    ShadowDialog.getLatestDialog().findViewById(R.id.deleteMessage).performClick();
    idle();
    assertFalse(beta.exists());
    awaitRows(list, 1);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Alpha", text(row(list, 0), R.id.app_name));
  }
}
