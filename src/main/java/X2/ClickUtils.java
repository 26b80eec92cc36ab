package X2;

import android.view.View;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function0;

/**
 * Debounced clicks under the names the screens call: the press effect, then action on clicks at
 * least interval ms apart.
 */
public final class ClickUtils {
  private ClickUtils() {}

  public static void bindDebouncedClick(View view, long interval, Function0 action) {
    ViewExtensions.setDebouncedClick(view, interval, action);
  }

  public static void setDebouncedClick(View view, long interval, Function0 action) {
    ViewExtensions.setDebouncedClick(view, interval, action);
  }
}
