/*
 * Holds the settings screen's scrolling root and six TextViews, a back control and one row per
 * setting, all final and set once by the constructor.
 */
package com.example.softwareupdate.databinding;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the settings screen (layout fragment_settings), built by ui.settings.FragmentSettingsBindingInflater.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  public final ScrollView rootView;
  public final TextView backButton;
  public final TextView languageRow;
  public final TextView privacyRow;
  public final TextView rateRow;
  public final TextView shareRow;
  public final TextView themeRow;

  /**
   * All six child arguments share the TextView type, so each call site must keep this order; a
   * swap compiles but wires a row to the wrong field.
   */
  public FragmentSettingsBinding(ScrollView rootView, TextView backButton, TextView languageRow, TextView privacyRow,
      TextView rateRow, TextView shareRow, TextView themeRow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.languageRow = languageRow;
    this.privacyRow = privacyRow;
    this.rateRow = rateRow;
    this.shareRow = shareRow;
    this.themeRow = themeRow;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
