/*
 * Keeps the data usage screen's root, the per-app RecyclerView and the MaterialButton that shows
 * the total, all set once in the constructor.
 */
package com.example.softwareupdate.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the per-app data usage screen (layout fragment_apps_data_usage), built by
 * AppsDataUsageBindingInflater.
 */
public final class FragmentAppsDataUsageBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final RecyclerView appList;
  public final MaterialButton totalLabel;

  /**
   * getRoot returns the LinearLayout passed here as the screen's view.
   */
  public FragmentAppsDataUsageBinding(LinearLayout rootView, RecyclerView appList, MaterialButton totalLabel) {
    this.rootView = rootView;
    this.appList = appList;
    this.totalLabel = totalLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
