package app.effects;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for clickable views: the view shrinks a little while pressed and springs back on
 * release. The touch is not consumed, so clicks still reach the view's click listener.
 */
public final class ViewEffects {
  private ViewEffects() {}

  @SuppressLint("ClickableViewAccessibility")
  public static void addClickEffect(View view) {
    view.setOnTouchListener((v, event) -> {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(80L).start();
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          v.animate().scaleX(1f).scaleY(1f).setDuration(80L).start();
          break;
        default:
          break;
      }
      return false;
    });
  }
}
