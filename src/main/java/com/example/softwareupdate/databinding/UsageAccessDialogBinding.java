/*
 * Holds the usage-access dialog's message TextView, its root and its MaterialButton. The root is
 * the second constructor argument, and getRoot returns it as the dialog's content.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the usage-access dialog (layout dialog_usage_access), built by
 * UsageAccessDialogFragment.onViewCreated.
 */
public final class UsageAccessDialogBinding implements ViewBinding {
  public final TextView textView;
  public final ConstraintLayout root;
  public final MaterialButton button;

  public UsageAccessDialogBinding(TextView textView, ConstraintLayout root, MaterialButton button) {
    this.textView = textView;
    this.root = root;
    this.button = button;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
