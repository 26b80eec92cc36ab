/*
 * Holds one language row's views: the row root, the language icon, the name text and a second
 * ConstraintLayout, languagesRoot, all set once in the constructor.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one language row (layout item_language), built by LanguageAdapter.
 */
public final class LanguageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageFilterView languageIcon;
  public final TextView languageName;
  public final ConstraintLayout languagesRoot;

  /**
   * The two ConstraintLayout arguments are stored in separate fields; getRoot returns rootView,
   * never languagesRoot.
   */
  public LanguageBinding(ConstraintLayout rootView, ImageFilterView languageIcon, TextView languageName,
      ConstraintLayout languagesRoot) {
    this.rootView = rootView;
    this.languageIcon = languageIcon;
    this.languageName = languageName;
    this.languagesRoot = languagesRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
