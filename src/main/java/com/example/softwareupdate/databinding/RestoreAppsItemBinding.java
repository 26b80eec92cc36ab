/*
 * Holds one restore-apps row: its root, the app name, the icon and two more TextViews that are
 * stored under new names.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one row of the restore-apps list (layout restore_apps_item).
 */
public final class RestoreAppsItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView appName;
  public final ImageFilterView icon;
  public final TextView actionButton;
  public final TextView packageName;

  /**
   * The policy argument becomes actionButton and the version argument becomes packageName, so
   * callers pass them by this order, not by the field names.
   */
  public RestoreAppsItemBinding(ConstraintLayout rootView, TextView appName, ImageFilterView icon, TextView policy, TextView version) {
    this.rootView = rootView;
    this.appName = appName;
    this.icon = icon;
    this.actionButton = policy;
    this.packageName = version;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
