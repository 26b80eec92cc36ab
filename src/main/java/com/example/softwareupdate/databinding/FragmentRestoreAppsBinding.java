/*
 * Keeps the restore-apps screen's root and the RecyclerView that lists deleted apps. The
 * constructor's deletedAppsRecycler argument is stored under the field name recyclerView.
 */
package com.example.softwareupdate.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the restore-apps screen (layout fragment_restore_apps).
 */
public final class FragmentRestoreAppsBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView recyclerView;

  public FragmentRestoreAppsBinding(ConstraintLayout rootView, RecyclerView deletedAppsRecycler) {
    this.rootView = rootView;
    this.recyclerView = deletedAppsRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
