package app.savedstate;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.AsyncListDiffer;

import app.adapters.ItemAdapter;
import app.adapters.LanguageAdapter;
import app.adapters.ProgressAdapter;
import app.androidversions.VersionListConfigurator;
import app.bindings.CallbackAdapter;
import app.icons.ViewUtils;

import com.example.softwareupdate.R;
import com.example.softwareupdate.ui.android_versions.AndroidVersionsFragment;
import com.example.softwareupdate.ui.apps.ScanningFragment;
import com.example.softwareupdate.ui.splash.SplashFragment;
import com.example.softwareupdate.ui.splash.onboarding.OnBoardingFragment;
import com.example.softwareupdate.ui.system_update.SystemUpdateFragment;
import com.example.softwareupdate.ui.theme.SelectThemeFragment;

import compose.ComposeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambdas of several screens merged into one class; kind picks the body and owner its receiver.
 * As a Function0 it is a click action (1, 2, 6, 7) or a lazy initializer (14, 15, 16, 18); as a
 * Runnable it is the scanning poller (16, ScanningFragment).
 */
public final class ListInitializer implements Function0, Runnable {
  public final Object owner;
  public final int kind;

  public ListInitializer(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 1: {
        // Splash start: the first run goes through onboarding, later runs straight home.
        SplashFragment fragment = (SplashFragment) this.owner;
        NavHostFragment.findNavController(fragment).navigate(fragment.getPreferences().isFirstTime()
            ? R.id.action_splashFragment_to_onBoardingFragment : R.id.action_splashFragment_to_homeFragment);
        return Unit.INSTANCE;
      }
      case 2:
        // Onboarding start leads to the language choice.
        NavHostFragment.findNavController((OnBoardingFragment) this.owner)
            .navigate(R.id.action_onBoardingFragment_to_languagesFragment);
        return Unit.INSTANCE;
      case 6:
        ((SystemUpdateFragment) this.owner).openDeviceInfo();
        return Unit.INSTANCE;
      case 7: {
        // Save applies the stored "current_theme" (1 light, anything else dark, as
        // MainApplication does at start) and goes back.
        SelectThemeFragment fragment = (SelectThemeFragment) this.owner;
        int mode = fragment.getPreferences().getSharedPrefs().getInt("current_theme", 1) == 1
            ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES;
        NavHostFragment.findNavController(fragment).navigateUp();
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
          AppCompatDelegate.setDefaultNightMode(mode);
        }
        return Unit.INSTANCE;
      }
      case 14: {
        ProgressAdapter adapter = (ProgressAdapter) this.owner;
        return new AsyncListDiffer(adapter, adapter.getDiffCallback());
      }
      case 15: {
        ItemAdapter adapter = (ItemAdapter) this.owner;
        return new AsyncListDiffer(adapter, adapter.getDiffCallback());
      }
      case 16: {
        LanguageAdapter adapter = (LanguageAdapter) this.owner;
        return new AsyncListDiffer(adapter, adapter.getDiffCallback());
      }
      default: {
        // 18: the Android versions list; a row click opens that version's details.
        AndroidVersionsFragment fragment = (AndroidVersionsFragment) this.owner;
        CallbackAdapter onVersionClick = new CallbackAdapter(1, fragment, AndroidVersionsFragment.class,
            "navigateToDetail", "navigateToDetail(Ljava/lang/String;)V", 0, 2);
        return ComposeHelper.compose(new VersionListConfigurator(onVersionClick, 0));
      }
    }
  }

  /**
   * Scanning poller (kind 16), posted again 500 ms after each scanned app: once no app came for
   * that long the scan is over, and the counts and the result layout are shown.
   */
  @Override
  public final void run() {
    ScanningFragment fragment = (ScanningFragment) this.owner;
    if (fragment.isViewAlive()) {
      fragment.onViewReady();
      ViewUtils.show2(fragment.binding().resultLayout);
    }
  }
}
