package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the restore dialog (layout dialog_restore): reinstall from the store, or forget the app.
 */
public final class DialogRestoreBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView cancelButton;
  public final TextView confirmButton;

  public DialogRestoreBinding(ConstraintLayout root, TextView deleteMessage, TextView deleteTitle) {
    this.root = root;
    this.cancelButton = deleteMessage;
    this.confirmButton = deleteTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
