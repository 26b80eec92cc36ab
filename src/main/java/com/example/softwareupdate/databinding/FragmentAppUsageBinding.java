/*
 * Gathers the app usage screen's views into final fields: the nested period sheet binding with its
 * container, the period selector row, the usage RecyclerView and the period text.
 */
package com.example.softwareupdate.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the app usage screen (layout fragment_app_usage), built by FragmentAppUsageInflater.
 */
public final class FragmentAppUsageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final FilterSheetBinding shortcuts;
  public final LinearLayout filterSheetContainer;
  public final LinearLayout periodSelector;
  public final RecyclerView usageList;
  public final TextView periodLabel;
  // The same view as periodLabel, as FilterSheetUpdater names it.
  public final TextView periodTitle;

  /**
   * The filterSheet argument is stored as shortcuts. periodLabel is stored twice, so periodLabel
   * and periodTitle point at one TextView, and text set through either shows in the same place.
   */
  public FragmentAppUsageBinding(ConstraintLayout rootView, FilterSheetBinding filterSheet, LinearLayout filterSheetContainer,
      LinearLayout periodSelector, RecyclerView usageList, TextView periodLabel) {
    this.rootView = rootView;
    this.shortcuts = filterSheet;
    this.filterSheetContainer = filterSheetContainer;
    this.periodSelector = periodSelector;
    this.usageList = usageList;
    this.periodLabel = periodLabel;
    this.periodTitle = periodLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
