/*
 * View command that moves a SideSheetBehavior to a target state. The dragging and settling states
 * are rejected with IllegalArgumentException. With a live sheet view it runs a SettleRunnable,
 * posting it when the parent has a layout pending and the view is attached, and with no view it
 * only records the state.
 */
package app.sidesheet;

import accessibility.ViewCommand;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import sheet.SettleRunnable;

import viewcompat.ViewSupport;

public final class SideSheetSettleAction implements ViewCommand {
  public final SideSheetBehavior behavior;
  public final int state;

  public SideSheetSettleAction(SideSheetBehavior sideSheetBehavior, int i) {
    this.behavior = sideSheetBehavior;
    this.state = i;
  }

  @Override
  public final boolean perform(View view) {
    SideSheetBehavior sideSheetBehavior = this.behavior;
    int i = this.state;
    // The error message shows that 1 is DRAGGING and 2 is SETTLING.
    if (i != 1 && i != 2) {
      Reference reference = sideSheetBehavior.viewRef;
      if (reference != null && reference.get() != null) {
        SettleRunnable settleRunnable = new SettleRunnable(sideSheetBehavior, i, 1);
        View sheetView = (View) sideSheetBehavior.viewRef.get();
        ViewParent parent = sheetView.getParent();
        // Wait for a pending layout pass before settling
        if (parent != null && parent.isLayoutRequested()) {
          WeakHashMap animatorMap = ViewSupport.animatorMap;
          if (sheetView.isAttachedToWindow()) {
            sheetView.post(settleRunnable);
            return true;
          }
        }
        // The settle runs at once when no layout is pending or the view is detached.
        settleRunnable.run();
      } else {
        // With no sheet view, only the stored state changes.
        sideSheetBehavior.setStateInternal(i);
      }
      return true;
    }
    throw new IllegalArgumentException("STATE_" + (i != 1 ? "SETTLING" : "DRAGGING") + " should not be set externally.");
  }
}
