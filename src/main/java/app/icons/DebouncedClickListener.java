package app.icons;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Runs the action on a click unless the last accepted click through the same lastClick was less
 * than interval ms ago.
 */
public final class DebouncedClickListener implements View.OnClickListener {
  public final Ref.LongRef lastClick;
  public final long interval;
  public final Function0 action;

  public DebouncedClickListener(Ref.LongRef lastClick, long interval, Function0 action) {
    this.lastClick = lastClick;
    this.interval = interval;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    long now = SystemClock.elapsedRealtime();
    // A fresh LongRef holds 0, so the first click always runs.
    if (this.lastClick.element != 0L && now - this.lastClick.element < this.interval) {
      return;
    }
    this.lastClick.element = now;
    this.action.invoke();
  }
}
