/*
 * Parcelable saved state of a SideSheetBehavior that adds the behavior's state int to the view's
 * superstate. The parcel constructor reads in the same order writeToParcel writes, superclass data
 * first and then state, so the two must change together.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import customview.SavedStateBase;

import parcel.ParcelCreator;

public final class SideSheetSavedState extends SavedStateBase {
  public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelCreator(10);
  public final int state;

  public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.state = parcel.readInt();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeInt(this.state);
  }

  public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
    super(absSavedState);
    // The state is captured at the moment the view saves its state.
    this.state = sideSheetBehavior.state;
  }
}
