package com.example.softwareupdate.ui.home;

import android.view.LayoutInflater;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.bindings.MainActivityAction;
import app.bindings.NavDestinationListener;
import app.screen.BaseBindingActivity;
import app.ui.ComponentProvider;

import com.example.softwareupdate.R;
import com.example.softwareupdate.databinding.ActivityMainBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The app's one activity: a toolbar above the navigation host that shows every screen.
 */
public final class MainActivity extends BaseBindingActivity<ActivityMainBinding> {
  // Id of the container that holds the NavHostFragment.
  public static int NAV_HOST_ID = R.id.nav_host_fragment;
  // Set in setupLayout, before any screen can use it.
  public NavController navController;
  // Toolbar views the screens write to; each is looked up on first use.
  public final Lazy toolbarTitle = LazyKt.lazy(new MainActivityAction(this, 2));
  public final Lazy statusLabel = LazyKt.lazy(new MainActivityAction(this, 2));
  public final Lazy checkUpdatesButton = LazyKt.lazy(new MainActivityAction(this, 3));
  public final Lazy toolbarButton = LazyKt.lazy(new MainActivityAction(this, 4));
  // Shared by the screens of this activity, which resolve it in the same ViewModelStore.
  public final Lazy sharedViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ComponentProvider(this, 3));

  public MainActivity() {
    super(inflater -> ActivityMainBinding.inflate((LayoutInflater) inflater));
  }

  @Override
  public final void setupLayout() {
    // Inflating the binding adds the NavHostFragment, whose graph starts at the splash screen.
    ActivityMainBinding binding = getBinding();
    NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(NAV_HOST_ID);
    this.navController = navHostFragment.getNavController();
    this.navController.addOnDestinationChangedListener(new NavDestinationListener(this));
    // Back arrow and the settings button of the home toolbar.
    binding.actionButton.setOnClickListener(view -> new MainActivityAction(this, 0).invoke());
    binding.homeMenu.setOnClickListener(view -> new MainActivityAction(this, 1).invoke());
  }

  /**
   * Converts dp to whole pixels at the screen density, e.g. 12 dp at density 2 gives 24 px.
   */
  public final int dpToPx(int dp) {
    return (int) (dp * getResources().getDisplayMetrics().density);
  }
}
