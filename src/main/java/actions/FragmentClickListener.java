package actions;

import android.view.View;

import app.icons.ViewUtils;

import com.example.softwareupdate.databinding.FragmentAppUsageBinding;
import com.example.softwareupdate.ui.appusage.AppUsageFragment;

/**
 * Click listener of a fragment, chosen by kind. 5: AppUsage's period selector opens the filter
 * sheet (FilterSheetUpdater closes it).
 */
public final class FragmentClickListener implements View.OnClickListener {
  public final Object fragment;
  public final int kind;

  public FragmentClickListener(Object fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    AppUsageFragment appUsageFragment = (AppUsageFragment) this.fragment;
    ViewUtils.show2(((FragmentAppUsageBinding) appUsageFragment.getBinding()).filterSheetContainer);
  }
}
