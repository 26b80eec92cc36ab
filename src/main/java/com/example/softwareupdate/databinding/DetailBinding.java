/*
 * Holds one installed-app row's views under a ConstraintLayout root, which getRoot returns. No
 * inflation or id lookup happens here.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one installed-app row (layout item_installed_app), built by ItemAdapter; main is
 * the root again.
 */
public final class DetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView appName;
  public final TextView actionButton;
  /**
   * The one image view in the row; every other child field is a TextView.
   */
  public final ImageFilterView appIcon;
  public final TextView appSize;
  public final ConstraintLayout main;
  public final TextView versionName;
  public final TextView packageName;
  public final TextView installDate;

  /**
   * rootView and main are separate parameters. main is the same view as the root only if the
   * caller passes it twice, and this constructor does not check that.
   */
  public DetailBinding(ConstraintLayout rootView, TextView appName, TextView actionButton, ImageFilterView appIcon,
      TextView appSize, ConstraintLayout main, TextView versionName, TextView packageName, TextView installDate) {
    this.rootView = rootView;
    this.appName = appName;
    this.actionButton = actionButton;
    this.appIcon = appIcon;
    this.appSize = appSize;
    this.main = main;
    this.versionName = versionName;
    this.packageName = packageName;
    this.installDate = installDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
