/*
 * Keeps one data usage row's views as final fields, set once by the constructor: the row root, the
 * usage ProgressBar, the app icon, the app name and the usage text.
 */
package com.example.softwareupdate.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a ProgressAdapter row (layout item_data_usage): one app's data use with a bar.
 */
public final class ProgressBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ProgressBar progressBar;
  public final AppCompatImageView appIcon;
  public final TextView appName;
  public final TextView dataUsage;

  /**
   * appName and dataUsage are both TextViews, so their position in this call decides which one
   * shows the name.
   */
  public ProgressBinding(ConstraintLayout root, ProgressBar progressBar, AppCompatImageView appIcon, TextView appName,
      TextView dataUsage) {
    this.root = root;
    this.progressBar = progressBar;
    this.appIcon = appIcon;
    this.appName = appName;
    this.dataUsage = dataUsage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
