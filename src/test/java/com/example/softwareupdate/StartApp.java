/*
 * Runs as a JUnit test but only prints: it builds MainActivity, lets ten seconds of main-looper
 * time pass, then writes the current destination's resource name and every visible, non-empty text
 * on screen to standard output. print walks the view tree depth first from the window's decor
 * view.
 */
package com.example.softwareupdate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.softwareupdate.ui.home.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Opens MainActivity under Robolectric as a person opens
 * the app and prints the texts its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    System.out.println("First screen: " + activity.getResources().getResourceEntryName(activity.navController.getCurrentDestination().getId()));
    print(activity.getWindow().getDecorView());
  }

  private static void print(View view) {
    // Returning here also skips every child, so texts inside a hidden container never print.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
