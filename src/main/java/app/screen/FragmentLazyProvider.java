/*
 * Creates the lazily built values of BaseBindingFragment, chosen by id. Id 0 returns the
 * preference store and id 1 the connectivity state, both read from lazies inside the fragment's
 * settings holder, and any other id builds a wait dialog for the fragment's context.
 */
package app.screen;

import android.content.Context;

import app.icons.ConnectivityState;
import app.icons.ViewUtils;
import app.prefs.PreferenceStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class FragmentLazyProvider implements Function0 {
  // Selects which lazy value this provider creates
  public final int id;
  public final BaseBindingFragment fragment;

  public FragmentLazyProvider(BaseBindingFragment baseBindingFragment, int i) {
    this.id = i;
    this.fragment = baseBindingFragment;
  }

  @Override
  public final Object invoke() {
    switch (this.id) {
      case 0:
        return (PreferenceStore) ((Lazy) this.fragment.getSettings().preferences).getValue();
      case 1:
        return (ConnectivityState) ((Lazy) this.fragment.getSettings().connectivity).getValue();
      default:
        // requireContext throws IllegalStateException when the fragment is not attached.
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        return ViewUtils.createWaitDialog(contextRequireContext);
    }
  }
}
