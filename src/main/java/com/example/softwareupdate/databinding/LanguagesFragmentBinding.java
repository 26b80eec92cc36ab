/*
 * Binds the language picker. inflate builds fragment_languages and finds two buttons, the
 * languages RecyclerView and a bottom line view, and the constructor keeps them as final fields.
 */
package com.example.softwareupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.softwareupdate.R;

/**
 * Binding of the language picker (layout fragment_languages), built by
 * languages.LanguagesBindingInflater.
 */
public final class LanguagesFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final View btnEnd;
  public final ImageButton btnSelect;
  public final RecyclerView rvLanguages;
  public final View viewLineBottom;

  public LanguagesFragmentBinding(LinearLayout rootView, View btnEnd, ImageButton btnSelect, RecyclerView rvLanguages, View viewLineBottom) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnSelect = btnSelect;
    this.rvLanguages = rvLanguages;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LanguagesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the cast to LinearLayout holds, then added to parent only
    // when attachToParent is true. A null parent works only when that flag is false.
    View view = inflater.inflate(R.layout.fragment_languages, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new LanguagesFragmentBinding((LinearLayout) view, view.findViewById(R.id.btnEnd),
        view.findViewById(R.id.btnSelect), view.findViewById(R.id.rvLanguages), view.findViewById(R.id.viewLineBottom));
  }
}
