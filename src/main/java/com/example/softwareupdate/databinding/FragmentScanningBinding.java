package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.example.softwareupdate.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the scanning screen (layout fragment_scanning), built by ScanningBindingInflater.
 * size (the scanned app's size label) is not among the inflater's arguments: it is looked up
 * below the root.
 */
public final class FragmentScanningBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageFilterView progress;
  public final MaterialButton nextButton;
  public final Group resultLayout;
  public final TextView installedAppsCount;
  public final TextView systemAppsCount;
  public final TextView updatesCount;
  public final TextView size;

  public FragmentScanningBinding(ConstraintLayout rootView, ImageFilterView progress, MaterialButton nextButton,
      Group resultLayout, TextView installedAppsCount, TextView systemAppsCount, TextView updatesCount) {
    this.rootView = rootView;
    this.progress = progress;
    this.nextButton = nextButton;
    this.resultLayout = resultLayout;
    this.installedAppsCount = installedAppsCount;
    this.systemAppsCount = systemAppsCount;
    this.updatesCount = updatesCount;
    this.size = rootView.findViewById(R.id.scanSize);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
