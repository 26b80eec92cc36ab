package usageaccess;

import android.content.Intent;
import android.provider.Settings;

import com.example.softwareupdate.ui.dialog.UsageAccessDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clicks of the usage-access dialog: kind 0 (button) opens the system usage-access settings through
 * the fragment's permissionLauncher, any other kind (textView) closes the dialog.
 */
public final class UsageAccessClickListener implements Function0 {
  public final UsageAccessDialogFragment fragment;
  public final int kind;

  public UsageAccessClickListener(UsageAccessDialogFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    if (this.kind == 0) {
      this.fragment.permissionLauncher.launch(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    } else {
      this.fragment.dismiss();
    }
    return Unit.INSTANCE;
  }
}
