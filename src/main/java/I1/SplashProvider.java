package I1;

import com.example.softwareupdate.ui.splash.SplashFragment;

import kotlin.jvm.functions.Function0;

/**
 * Producers of the splash view model lazy: kind 0 the fragment's ViewModelStore, 1 its default
 * CreationExtras, any other kind its default ViewModelProvider.Factory.
 */
public final class SplashProvider implements Function0 {
  public final SplashFragment fragment;
  public final int kind;

  public SplashProvider(SplashFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return this.fragment.getViewModelStore();
      case 1:
        return this.fragment.getDefaultViewModelCreationExtras();
      default:
        return this.fragment.getDefaultViewModelProviderFactory();
    }
  }
}
