/*
 * Stretches the dialog's window to match its parent in both width and height whenever the dialog
 * is shown.
 */
package usageaccess;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Keeps the shown usage-access dialog window over the whole screen.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

  @Override
  public final void onShow(DialogInterface dialog) {
    Window window = ((Dialog) dialog).getWindow();
    // A dialog that has no window is skipped.
    if (window != null) {
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }
}
