/*
 * Keeps the installed apps screen's root layout and its RecyclerView as final fields, set once in
 * the constructor. getRoot hands back the root for display.
 */
package com.example.softwareupdate.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the installed apps screen (layout fragment_installed_apps), built by
 * InstalledAppsBindingInflater.
 */
public final class FragmentInstalledAppsBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView recyclerView;

  public FragmentInstalledAppsBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
