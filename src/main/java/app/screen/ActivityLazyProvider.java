/*
 * Supplies the lazily created values of BaseBindingActivity. Each instance carries a selector id,
 * and invoke returns the matching value the first time the owning Lazy is read. Id 0 inflates the
 * screen binding, and any other id returns the preference store held inside the activity's
 * settings holder.
 */
package app.screen;

import android.view.LayoutInflater;

import app.prefs.PreferenceStore;
import app.settings.SettingsHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;

public final class ActivityLazyProvider implements Function0 {
  // Selects which lazy value this provider creates
  public final int id;
  public final BaseBindingActivity activity;

  public ActivityLazyProvider(BaseBindingActivity baseBindingActivity, int i) {
    this.id = i;
    this.activity = baseBindingActivity;
  }

  @Override
  public final Object invoke() {
    switch (this.id) {
      case 0:
        BaseBindingActivity baseBindingActivity = this.activity;
        // The inflater field is read at call time, and the activity's constructor assigns it
        // before it creates this Lazy.
        Function1 bindingInflater = baseBindingActivity.bindingInflater;
        LayoutInflater layoutInflaterFrom = baseBindingActivity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "getLayoutInflater(...)");
        return (ViewBinding) bindingInflater.invoke(layoutInflaterFrom);
      default:
        // Reading settings here also resolves the activity's settings Lazy, so the store comes
        // from the same holder the activity exposes.
        return (PreferenceStore) ((Lazy) ((SettingsHolder) this.activity.settings.getValue()).preferences).getValue();
    }
  }
}
