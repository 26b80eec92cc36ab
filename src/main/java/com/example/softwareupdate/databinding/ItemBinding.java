/*
 * Holds the rate dialog's root, its cancel TextView and its confirm MaterialButton. Here the root
 * is the second constructor argument, not the first.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the settings rate dialog (layout item), built by ui.settings.SettingsActionHandler kind 6.
 */
public final class ItemBinding implements ViewBinding {
  public final TextView cancelButton;
  public final ConstraintLayout root;
  public final MaterialButton confirmButton;

  public ItemBinding(TextView cancelButton, ConstraintLayout root, MaterialButton confirmButton) {
    this.cancelButton = cancelButton;
    this.root = root;
    this.confirmButton = confirmButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
