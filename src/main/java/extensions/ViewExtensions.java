package extensions;

import android.view.View;

import app.effects.ViewEffects;
import app.icons.DebouncedClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ViewExtensions {
  private ViewExtensions() {}

  /**
   * Gives the view the press effect and runs action on its clicks, dropping those within interval
   * ms of the last one it ran.
   */
  public static void setDebouncedClick(View view, long interval, Function0 action) {
    ViewEffects.addClickEffect(view);
    view.setOnClickListener(new DebouncedClickListener(new Ref.LongRef(), interval, action));
  }
}
