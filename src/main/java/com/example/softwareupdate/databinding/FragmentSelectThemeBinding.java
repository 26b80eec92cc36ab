/*
 * Binds the theme choice screen. inflate builds fragment_select_theme and finds one check image
 * per theme plus the save button, which the constructor stores as final fields.
 */
package com.example.softwareupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.example.softwareupdate.R;

/**
 * Binding of the theme choice screen (layout fragment_select_theme), built by M1.ThemeBindingInflater.
 */
public final class FragmentSelectThemeBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView primaryThemeCheck;
  public final View saveButton;
  public final ImageView secondaryThemeCheck;

  public FragmentSelectThemeBinding(LinearLayout rootView, ImageView primaryThemeCheck, View saveButton, ImageView secondaryThemeCheck) {
    this.rootView = rootView;
    this.primaryThemeCheck = primaryThemeCheck;
    this.saveButton = saveButton;
    this.secondaryThemeCheck = secondaryThemeCheck;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated LinearLayout is returned and cast. With true,
    // LayoutInflater returns parent instead, so the cast then needs parent to be a LinearLayout.
    View view = inflater.inflate(R.layout.fragment_select_theme, parent, attachToParent);
    return new FragmentSelectThemeBinding((LinearLayout) view, view.findViewById(R.id.primaryThemeCheck),
        view.findViewById(R.id.saveButton), view.findViewById(R.id.secondaryThemeCheck));
  }
}
