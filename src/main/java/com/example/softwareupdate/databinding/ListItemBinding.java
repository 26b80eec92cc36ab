/*
 * Holds one home feature row: its root, its title and description texts, its icon and an inner
 * ConstraintLayout that serves as the card.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one home feature row (layout list_item), built by LambdaDispatcher kind 0 and read
 * by HomeItemBinder.
 */
public final class ListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView titleText;
  public final ConstraintLayout homeCardView;
  public final AppCompatImageView iconImage;
  public final TextView descriptionText;

  /**
   * Arguments are renamed when stored: itemName becomes titleText, layoutMain becomes
   * homeCardView, icon becomes iconImage and version becomes descriptionText.
   */
  public ListItemBinding(ConstraintLayout rootView, TextView itemName, ConstraintLayout layoutMain,
      AppCompatImageView icon, TextView version) {
    this.rootView = rootView;
    this.titleText = itemName;
    this.homeCardView = layoutMain;
    this.iconImage = icon;
    this.descriptionText = version;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
