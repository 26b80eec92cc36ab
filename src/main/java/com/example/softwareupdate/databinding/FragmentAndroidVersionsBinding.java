/*
 * Holds the versions list screen's root layout and its single RecyclerView as final fields, so the
 * screen reaches them directly instead of looking them up by id.
 */
package com.example.softwareupdate.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the Android versions list screen (layout fragment_android_versions).
 */
public final class FragmentAndroidVersionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView recyclerView;

  /**
   * Both references are stored exactly as given; nothing here checks them for null.
   */
  public FragmentAndroidVersionsBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
