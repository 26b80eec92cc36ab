/*
 * Binds the system info screen. inflate builds fragment_system_update and finds a details button
 * and six TextViews for the build and hardware readings, which the constructor stores next to the
 * root ScrollView.
 */
package com.example.softwareupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.softwareupdate.R;

/**
 * Binding of the system info screen (layout fragment_system_update), built by L1.SystemUpdateBindingInflater.
 */
public final class FragmentSystemUpdateBinding implements ViewBinding {
  public final ScrollView rootView;
  public final View detailsButton;
  public final TextView tvAndroidVersion;
  public final TextView tvBrand;
  public final TextView tvBuildNumber;
  public final TextView tvMemory;
  public final TextView tvModel;
  public final TextView tvProcessor;

  public FragmentSystemUpdateBinding(ScrollView rootView, View detailsButton, TextView tvAndroidVersion, TextView tvBrand,
      TextView tvBuildNumber, TextView tvMemory, TextView tvModel, TextView tvProcessor) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvBrand = tvBrand;
    this.tvBuildNumber = tvBuildNumber;
    this.tvMemory = tvMemory;
    this.tvModel = tvModel;
    this.tvProcessor = tvProcessor;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSystemUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the call returns the inflated ScrollView for the cast. With true,
    // LayoutInflater returns parent, so the cast needs parent to be a ScrollView, and the lookups
    // then search parent.
    View view = inflater.inflate(R.layout.fragment_system_update, parent, attachToParent);
    // An id missing from the layout gives null from findViewById, and that null is stored without
    // a check.
    return new FragmentSystemUpdateBinding((ScrollView) view, view.findViewById(R.id.detailsButton),
        view.findViewById(R.id.tvAndroidVersion), view.findViewById(R.id.tvBrand), view.findViewById(R.id.tvBuildNumber),
        view.findViewById(R.id.tvMemory), view.findViewById(R.id.tvModel), view.findViewById(R.id.tvProcessor));
  }
}
