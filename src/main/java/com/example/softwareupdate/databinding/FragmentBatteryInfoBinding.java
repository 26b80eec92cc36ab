/*
 * Holds the battery screen's scrolling root, one ProgressBar for the charge level and seven
 * TextViews for the battery readings, all final and set once by the constructor.
 */
package com.example.softwareupdate.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the battery info screen (layout fragment_battery_info), built by BatteryInfoBindingInflater.
 */
public final class FragmentBatteryInfoBinding implements ViewBinding {
  public final ScrollView rootView;
  public final TextView healthText;
  public final ProgressBar levelProgress;
  public final TextView percentageText;
  public final TextView technologyText;
  public final TextView capacityText;
  public final TextView chargingTypeText;
  public final TextView temperatureText;
  public final TextView voltageText;

  /**
   * Arguments are stored in the order given. Seven of them are TextViews, so swapping two at a
   * call site still compiles but puts readings in the wrong places.
   */
  public FragmentBatteryInfoBinding(ScrollView rootView, TextView healthText, ProgressBar levelProgress, TextView percentageText,
      TextView technologyText, TextView capacityText, TextView chargingTypeText, TextView temperatureText, TextView voltageText) {
    this.rootView = rootView;
    this.healthText = healthText;
    this.levelProgress = levelProgress;
    this.percentageText = percentageText;
    this.technologyText = technologyText;
    this.capacityText = capacityText;
    this.chargingTypeText = chargingTypeText;
    this.temperatureText = temperatureText;
    this.voltageText = voltageText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
