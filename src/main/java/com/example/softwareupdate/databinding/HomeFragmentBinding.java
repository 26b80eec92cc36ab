/*
 * Holds the home screen's views: a scrolling root, the sections RecyclerView, three cards and five
 * title texts. Each inflater argument is copied into a field under a different name.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the home screen (layout fragment_home), built by app.bindings.HomeBindingInflater.
 * The fields carry the names HomeFragment reads; the constructor keeps the inflater's order.
 */
public final class HomeFragmentBinding implements ViewBinding {
  public final NestedScrollView rootView;
  public final TextView cardButton;
  public final MaterialCardView ivAcc;
  public final TextView cpuSectionTitle;
  public final MaterialCardView ivCpu;
  public final TextView deviceTestSectionTitle;
  public final RecyclerView rvHomeSections;
  public final MaterialCardView ivMl;
  public final TextView mlSectionTitle;
  public final TextView securitySectionTitle;

  /**
   * Follow the pairing in the body rather than the names. For example, the second argument adsInfo
   * becomes cardButton, and the last argument view becomes securitySectionTitle. The type checker
   * would not catch a swap between arguments of the same type.
   */
  public HomeFragmentBinding(NestedScrollView rootView, TextView adsInfo, MaterialCardView appUpdateButton,
      TextView codeOfConduct, MaterialCardView one, TextView oneSubtitleText, RecyclerView subscriptionsView,
      MaterialCardView two, TextView twoSubtitleText, TextView view) {
    this.rootView = rootView;
    this.cardButton = adsInfo;
    this.ivAcc = appUpdateButton;
    this.cpuSectionTitle = codeOfConduct;
    this.ivCpu = one;
    this.deviceTestSectionTitle = oneSubtitleText;
    this.rvHomeSections = subscriptionsView;
    this.ivMl = two;
    this.mlSectionTitle = twoSubtitleText;
    this.securitySectionTitle = view;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
