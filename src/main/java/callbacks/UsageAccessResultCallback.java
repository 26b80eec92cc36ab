package callbacks;

import android.app.AppOpsManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.icons.ViewUtils;
import app.settings.SettingsHolder;

import com.example.softwareupdate.ui.dialog.UsageAccessDialogFragment;

/**
 * Return from the usage-access settings (kind 2): once access is granted the dialog closes, which
 * pops it and leaves the user back where the gated tap came from.
 */
public final class UsageAccessResultCallback implements ActivityResultCallback<ActivityResult> {
  public final UsageAccessDialogFragment fragment;
  public final int kind;

  public UsageAccessResultCallback(UsageAccessDialogFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    AppOpsManager appOpsManager = ((SettingsHolder) this.fragment.itemAdapter.getValue()).getAppOpsManager();
    if (ViewUtils.hasUsageStatsPermission(appOpsManager, this.fragment.requireContext().getPackageName())) {
      this.fragment.dismiss();
    }
  }
}
