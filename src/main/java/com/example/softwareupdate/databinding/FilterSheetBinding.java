package com.example.softwareupdate.databinding;

import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the period sheet inside fragment_app_usage (AppUsageFragment calls it its shortcuts):
 * each period has a label and a radio button, first = today, second = last week, third = last month.
 */
public final class FilterSheetBinding implements ViewBinding {
  public final MaterialCardView rootView;
  public final TextView firstLabel;
  public final RadioButton firstAction;
  public final TextView secondLabel;
  public final RadioButton secondAction;
  public final TextView thirdLabel;
  public final RadioButton thirdAction;
  // The radio buttons as PeriodSelectionAction names them.
  public final RadioButton todayButton;
  public final RadioButton lastWeekButton;
  public final RadioButton lastMonthButton;

  public FilterSheetBinding(MaterialCardView rootView, TextView lastMonthLabel, TextView lastWeekLabel, RadioButton radioLastMonth,
      RadioButton radioLastWeek, RadioButton radioToday, TextView todayLabel) {
    this.rootView = rootView;
    this.firstLabel = todayLabel;
    this.firstAction = radioToday;
    this.secondLabel = lastWeekLabel;
    this.secondAction = radioLastWeek;
    this.thirdLabel = lastMonthLabel;
    this.thirdAction = radioLastMonth;
    this.todayButton = radioToday;
    this.lastWeekButton = radioLastWeek;
    this.lastMonthButton = radioLastMonth;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
