/*
 * Base for fragments that inflate a view binding once per view lifecycle. onCreateView stores the
 * binding from the supplied inflater, onDestroyView clears it, and getBinding throws while it is
 * null. onViewCreated calls onFirstViewCreated once per fragment instance, tracked by initialized,
 * which onDestroy resets, and then calls onViewReady on every new view. Settings come from
 * ServiceProvider, while preferences, connectivity state and a wait dialog come from
 * FragmentLazyProvider, which reads settings or the context.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import app.prefs.PreferenceStore;
import app.settings.SettingsHolder;
import app.ui.ServiceProvider;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<ScreenBinding extends ViewBinding> extends Fragment {
  public final Function3 bindingInflater;
  public ScreenBinding binding;
  public boolean initialized;
  public final Lazy settings;
  public final Lazy preferences;
  public final Lazy connectivityState;
  public final Lazy viewModelFactory;
  public final Lazy navigator;

  public BaseBindingFragment(Function3 function3) {
    super();
    Intrinsics.checkNotNullParameter(function3, "bindingInflater");
    this.bindingInflater = function3;
    this.settings = LazyKt.lazy(new ServiceProvider(21));
    // Ids 0, 1 and 2 select the preference store, the connectivity state and the wait dialog in
    // FragmentLazyProvider.
    this.preferences = LazyKt.lazy(new FragmentLazyProvider(this, 0));
    this.connectivityState = LazyKt.lazy(new FragmentLazyProvider(this, 1));
    this.viewModelFactory = LazyKt.lazy(new ServiceProvider(22));
    this.navigator = LazyKt.lazy(new FragmentLazyProvider(this, 2));
  }

  public final SettingsHolder getSettings() {
    return (SettingsHolder) this.settings.getValue();
  }

  public final PreferenceStore getPreferences() {
    return (PreferenceStore) this.preferences.getValue();
  }

  public final ScreenBinding getBinding() {
    ScreenBinding screenBinding = this.binding;
    if (screenBinding != null) {
      return screenBinding;
    }
    throw new IllegalStateException("Binding should not be accessed before 'onCreateView' or after 'onDestroyView'");
  }

  public final KProgressHUD getNavigator() {
    // The dialog is built with requireContext on first read, so that first read must happen while
    // the fragment is attached, and the same instance is then kept.
    return (KProgressHUD) this.navigator.getValue();
  }

  /**
   * The binding under the name the Kotlin screens call.
   */
  public final ScreenBinding binding() {
    return getBinding();
  }

  public final boolean isViewAlive() {
    // This is true only while the fragment is added, not being removed and not detached, and while
    // both its activity and its view exist, for example when async work returns.
    return isAdded() && !isRemoving() && getActivity() != null && getView() != null && !isDetached();
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Passing false keeps the root unattached, so the container only supplies layout params and
    // the fragment manager adds the view.
    this.binding = (ScreenBinding) this.bindingInflater.invoke(layoutInflater, viewGroup, Boolean.FALSE);
    return getBinding().getRoot();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // If this instance gets a view again after being destroyed, onFirstViewCreated runs again.
    this.initialized = false;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // From here until the next onCreateView, getBinding throws.
    this.binding = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    // One-time setup runs only for the first view of this fragment instance
    if (!this.initialized) {
      this.initialized = true;
      onFirstViewCreated();
    }
    // This runs on every new view, including a return from the back stack where the one-time setup
    // is skipped.
    onViewReady();
  }

  public abstract void onFirstViewCreated();

  public abstract void onViewReady();
}
