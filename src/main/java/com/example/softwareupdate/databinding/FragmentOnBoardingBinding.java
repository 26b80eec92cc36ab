/*
 * Binds the onboarding screen. inflate builds fragment_on_boarding and finds the skip button, the
 * start button and the pager by id, and the constructor stores the pager in two fields.
 */
package com.example.softwareupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.example.softwareupdate.R;

/**
 * Binding of the onboarding screen (layout fragment_on_boarding), built by
 * J1.OnBoardingBindingInflater. viewPager (OnBoardingFragment) and pager (UiCallbacks kind 4)
 * are the same view.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final View skipButton;
  public final View startButton;
  public final ViewPager2 viewPager;
  public final ViewPager2 pager;

  public FragmentOnBoardingBinding(LinearLayout rootView, View skipButton, View startButton, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.startButton = startButton;
    this.viewPager = viewPager;
    // Both fields hold one ViewPager2 instance, so a page change made through either is seen
    // through the other.
    this.pager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout itself, so the cast below holds. It is added
    // to parent afterwards only when requested, which then needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new FragmentOnBoardingBinding((LinearLayout) view, view.findViewById(R.id.skipButton),
        view.findViewById(R.id.onBoardingStartButton), view.findViewById(R.id.onBoardingPager));
  }
}
