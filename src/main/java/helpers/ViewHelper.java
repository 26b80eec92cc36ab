package helpers;

import android.view.View;

import app.effects.ViewEffects;

/**
 * The press effect as AppUsageFragment calls it.
 */
public final class ViewHelper {
  private ViewHelper() {}

  public static void prepare(View view) {
    ViewEffects.addClickEffect(view);
  }
}
