/*
 * Binds the splash screen. inflate builds fragment_splash and finds the progress bar, its text and
 * the start button, and the constructor keeps them as final fields.
 */
package com.example.softwareupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.softwareupdate.R;

/**
 * Binding of the splash screen (layout fragment_splash), built by I1.SplashBindingInflater.
 */
public final class FragmentSplashBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ProgressBar progressBar;
  public final TextView progressText;
  public final View startButton;

  public FragmentSplashBinding(LinearLayout rootView, ProgressBar progressBar, TextView progressText, View startButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.startButton = startButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned view is the LinearLayout cast below. It
    // joins parent only when attachToParent is true, and then parent must not be null.
    View view = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new FragmentSplashBinding((LinearLayout) view, view.findViewById(R.id.splashProgress),
        view.findViewById(R.id.splashProgressText), view.findViewById(R.id.startButton));
  }
}
