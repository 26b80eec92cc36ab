package actions;

import androidx.navigation.fragment.NavHostFragment;

import app.scan.ScanningToInstalledAppsAction;

import com.example.softwareupdate.ui.apps.ScanningFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of a fragment, chosen by kind. 19: Scanning's next button opens the scanned apps
 * list.
 */
public final class FragmentAction implements Function0 {
  public final Object fragment;
  public final int kind;

  public FragmentAction(Object fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    NavHostFragment.findNavController((ScanningFragment) this.fragment).navigate(new ScanningToInstalledAppsAction());
    return Unit.INSTANCE;
  }
}
