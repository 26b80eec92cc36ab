/*
 * Holds one list row's views under a MaterialCardView root, which getRoot returns.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of one row of the Android versions list (layout android_version_item).
 */
public final class AndroidVersionItemBinding implements ViewBinding {
  public final MaterialCardView rootView;
  public final TextView codeNameText;
  public final AppCompatImageView iconImage;
  public final TextView versionText;

  /**
   * Parameters are renamed on the way in: versionDesc fills codeNameText, versionIcon fills
   * iconImage and versionTitle fills versionText.
   */
  public AndroidVersionItemBinding(MaterialCardView rootView, TextView versionDesc, AppCompatImageView versionIcon, TextView versionTitle) {
    this.rootView = rootView;
    this.codeNameText = versionDesc;
    this.iconImage = versionIcon;
    this.versionText = versionTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
