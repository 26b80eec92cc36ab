package app.update.async;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener chosen by kind. Kind 25 pads the screen root by the system bars, so the
 * edge-to-edge content stays clear of the status and navigation bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
  public final Object owner;
  public final int kind;

  public InsetsListener(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
    return insets;
  }
}
