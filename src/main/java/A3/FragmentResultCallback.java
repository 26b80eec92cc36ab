package A3;

import android.app.Dialog;

import androidx.activity.result.ActivityResultCallback;

import com.example.softwareupdate.ui.settings.SettingsFragment;

/**
 * Result of the store page opened from the rate dialog (kind 3): back in the app, the rate dialog
 * is dismissed.
 */
public final class FragmentResultCallback implements ActivityResultCallback {
  public final SettingsFragment fragment;
  public final int kind;

  public FragmentResultCallback(SettingsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final void onActivityResult(Object result) {
    ((Dialog) fragment.helperLazy.getValue()).dismiss();
  }
}
