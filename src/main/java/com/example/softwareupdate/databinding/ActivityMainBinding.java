/*
 * inflate builds the binding from activity_main with no parent, looks up each view by id and casts
 * the root to LinearLayout. The constructor takes seven views and fills ten fields, so three of
 * the fields are second names for views already held.
 */
package com.example.softwareupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.example.softwareupdate.R;

/**
 * Binding of MainActivity (layout activity_main): the toolbar views and the navigation host.
 * MainActivityAction reads three toolbar views under other names: homeTab is the title,
 * appsTab the check-updates menu and settings the confirm button.
 */
public final class ActivityMainBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageButton actionButton;
  public final TextView allUpdatedMenu;
  public final ImageButton homeMenu;
  public final FragmentContainerView navHostFragment;
  public final ImageButton settingsMenu;
  public final TextView titleText;
  public final TextView homeTab;
  public final TextView appsTab;
  public final ImageButton settings;

  public ActivityMainBinding(LinearLayout rootView, ImageButton actionButton, TextView allUpdatedMenu, ImageButton homeMenu, FragmentContainerView navHostFragment, ImageButton settingsMenu, TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.allUpdatedMenu = allUpdatedMenu;
    this.homeMenu = homeMenu;
    this.navHostFragment = navHostFragment;
    this.settingsMenu = settingsMenu;
    this.titleText = titleText;
    // These fields hold the very same objects as titleText, allUpdatedMenu and settingsMenu. A
    // click listener set through settings therefore replaces one set through settingsMenu, and
    // text set on homeTab shows in titleText.
    this.homeTab = titleText;
    this.appsTab = allUpdatedMenu;
    this.settings = settingsMenu;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, nothing is attached here; the returned root has
    // no parent until a caller adds it.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    // findViewById returns null for an id that is absent from the layout, and that null goes
    // straight into the field without a check.
    return new ActivityMainBinding((LinearLayout) root, (ImageButton) root.findViewById(R.id.actionButton), (TextView) root.findViewById(R.id.allUpdatedMenu),
        (ImageButton) root.findViewById(R.id.homeMenu), (FragmentContainerView) root.findViewById(R.id.nav_host_fragment),
        (ImageButton) root.findViewById(R.id.settingsMenu), (TextView) root.findViewById(R.id.titleText));
  }
}
