// Stand-in for com.kaopiz:kprogresshud's KProgressHUD (not served by the registry here): a wait
// dialog with a spinning ProgressBar and a label, shown and dismissed by the screens while they load.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class KProgressHUD {
  public enum Style { SPIN_INDETERMINATE }

  private final Context context;
  private Dialog dialog;
  private boolean cancellable = true;
  private float dimAmount;
  private String label;

  private KProgressHUD(Context context) {
    this.context = context;
  }

  public static KProgressHUD create(Context context) {
    return new KProgressHUD(context);
  }

  // The only style is an indeterminate spinner, which the ProgressBar draws.
  public KProgressHUD setStyle(Style style) {
    return this;
  }

  public KProgressHUD setCancellable(boolean cancellable) {
    this.cancellable = cancellable;
    return this;
  }

  // Speed 1 is the spinner's normal pace, the ProgressBar's own.
  public KProgressHUD setAnimationSpeed(int scale) {
    // This stub ignores the scale, so every speed spins at the ProgressBar's own pace; the library
    // scales the spinner's speed by it.
    return this;
  }

  public KProgressHUD setDimAmount(float dimAmount) {
    this.dimAmount = dimAmount;
    return this;
  }

  public KProgressHUD setLabel(String label) {
    this.label = label;
    return this;
  }

  public KProgressHUD show() {
    if (this.dialog == null) {
      int pad = (int) (16 * this.context.getResources().getDisplayMetrics().density);
      LinearLayout box = new LinearLayout(this.context);
      box.setOrientation(LinearLayout.VERTICAL);
      box.setGravity(Gravity.CENTER);
      box.setPadding(pad, pad, pad, pad);
      GradientDrawable background = new GradientDrawable();
      background.setColor(0xB0000000);
      background.setCornerRadius(pad / 2f);
      box.setBackground(background);
      box.addView(new ProgressBar(this.context));
      TextView labelView = new TextView(this.context);
      labelView.setTextColor(Color.WHITE);
      labelView.setText(this.label);
      labelView.setPadding(0, pad / 2, 0, 0);
      box.addView(labelView);
      this.dialog = new Dialog(this.context);
      this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.dialog.setContentView(box);
      Window window = this.dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(this.dimAmount);
      }
    }
    this.dialog.setCancelable(this.cancellable);
    if (!this.dialog.isShowing()) {
      this.dialog.show();
    }
    return this;
  }

  public void dismiss() {
    if (this.dialog != null && this.dialog.isShowing()) {
      this.dialog.dismiss();
    }
  }
}
