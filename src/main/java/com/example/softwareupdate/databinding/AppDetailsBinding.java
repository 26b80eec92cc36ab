/*
 * Holds the details screen's eleven views as the caller passes them, under a ScrollView root that
 * getRoot returns. Nothing here inflates the layout or looks up ids.
 */
package com.example.softwareupdate.databinding;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the app details screen (layout fragment_app_details), built by
 * AppDetailsBindingInflater.
 */
public final class AppDetailsBinding implements ViewBinding {
  public final ScrollView rootView;
  public final TextView appName;
  public final TextView packageName;
  public final TextView openButton;
  public final TextView settingsButton;
  public final TextView toggleButton;
  public final TextView storeButton;
  public final TextView size;
  public final ImageFilterView iconView;
  public final TextView installDate;
  public final TextView versionName;

  /**
   * Eleven positional parameters, assigned one to one in the same order. Swapping two TextView
   * arguments, such as size and versionName, still compiles but shows each text in the other's
   * view.
   */
  public AppDetailsBinding(ScrollView rootView, TextView appName, TextView packageName, TextView openButton,
      TextView settingsButton, TextView toggleButton, TextView storeButton, TextView size,
      ImageFilterView iconView, TextView installDate, TextView versionName) {
    this.rootView = rootView;
    this.appName = appName;
    this.packageName = packageName;
    this.openButton = openButton;
    this.settingsButton = settingsButton;
    this.toggleButton = toggleButton;
    this.storeButton = storeButton;
    this.size = size;
    this.iconView = iconView;
    this.installDate = installDate;
    this.versionName = versionName;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
