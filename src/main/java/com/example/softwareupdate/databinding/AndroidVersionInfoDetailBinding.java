/*
 * Holds the version detail screen's views, each passed in by the caller; no inflation or id lookup
 * happens here. getRoot returns the ScrollView passed first.
 */
package com.example.softwareupdate.databinding;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one Android version's detail screen (layout fragment_android_verison_info_detail).
 */
public final class AndroidVersionInfoDetailBinding implements ViewBinding {
  public final ScrollView rootView;
  public final TextView codenameText;
  public final TextView descriptionText;
  public final AppCompatImageView iconView;
  public final TextView releaseDateText;
  public final TextView titleText;
  public final TextView versionText;

  /**
   * Arguments go straight to fields of the same names. The order is codename, description, icon,
   * release date, title, version, so a caller passing views by position must keep it.
   */
  public AndroidVersionInfoDetailBinding(ScrollView rootView, TextView codenameText, TextView descriptionText, AppCompatImageView iconView, TextView releaseDateText, TextView titleText, TextView versionText) {
    this.rootView = rootView;
    this.codenameText = codenameText;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.releaseDateText = releaseDateText;
    this.titleText = titleText;
    this.versionText = versionText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
