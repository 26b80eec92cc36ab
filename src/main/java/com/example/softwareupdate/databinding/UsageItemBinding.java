/*
 * Holds one app usage row's views: the root, the name and size texts, the icon, a speed text, a
 * ProgressBar for the usage bar and a description text, all final and set in the constructor.
 */
package com.example.softwareupdate.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one row of the app usage list (layout usage_item), built by LambdaDispatcher's default kind.
 */
public final class UsageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView appName;
  public final TextView appSize;
  public final ImageFilterView icon;
  public final TextView speed;
  public final ProgressBar usageBarValue;
  public final TextView usageDesc;

  /**
   * Four arguments are TextViews, so swapping appName, appSize, speed or usageDesc at a call site
   * compiles but shows text in the wrong place.
   */
  public UsageItemBinding(ConstraintLayout rootView, TextView appName, TextView appSize, ImageFilterView icon, TextView speed,
      ProgressBar usageBarValue, TextView usageDesc) {
    this.rootView = rootView;
    this.appName = appName;
    this.appSize = appSize;
    this.icon = icon;
    this.speed = speed;
    this.usageBarValue = usageBarValue;
    this.usageDesc = usageDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
