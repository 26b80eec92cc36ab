/*
 * Holds the usage dialog's views under a ConstraintLayout root stored as root rather than
 * rootView; getRoot returns it. openSettings is the only button and icon the only image view;
 * every other field is a TextView.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the per-app data usage detail dialog (layout app_usage_detail), built by DialogFactory
 * kind 0.
 */
public final class AppUsageDetailBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView appName;
  public final TextView backgroundData;
  public final MaterialButton openSettings;
  public final ImageFilterView icon;
  public final TextView packageName;
  public final TextView receivedData;
  public final TextView screenTime;
  public final TextView sentData;
  public final TextView totalData;
  public final TextView uid;

  /**
   * Eight TextView parameters sit among the others in a fixed order. A mix-up between, say,
   * sentData and receivedData still compiles and shows the two values swapped.
   */
  public AppUsageDetailBinding(ConstraintLayout root, TextView appName, TextView backgroundData,
      MaterialButton openSettings, ImageFilterView icon, TextView packageName, TextView receivedData,
      TextView screenTime, TextView sentData, TextView totalData, TextView uid) {
    this.root = root;
    this.appName = appName;
    this.backgroundData = backgroundData;
    this.openSettings = openSettings;
    this.icon = icon;
    this.packageName = packageName;
    this.receivedData = receivedData;
    this.screenTime = screenTime;
    this.sentData = sentData;
    this.totalData = totalData;
    this.uid = uid;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
