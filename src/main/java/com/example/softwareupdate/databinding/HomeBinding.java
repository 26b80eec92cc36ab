package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the home exit dialog (layout dialog_exit), built by HomeActionHandler kind 2:
 * ivWebsite (R.id.tvVersion) stays, ivStar (R.id.btnInstallApk) leaves the app.
 */
public final class HomeBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView ivWebsite;
  public final MaterialButton ivStar;

  public HomeBinding(TextView tvVersion, ConstraintLayout root, MaterialButton btnInstallApk) {
    this.root = root;
    this.ivWebsite = tvVersion;
    this.ivStar = btnInstallApk;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
