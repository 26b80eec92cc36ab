/*
 * Both kinds ask the PackageManager, through isInstalled, whether a package still exists once the
 * uninstall screen returns. The ActivityResult itself is not read, so a cancelled uninstall shows
 * up only as the package still being present.
 */
package callbacks;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.fragment.NavHostFragment;

import appinfo.AppInfo;

import com.example.softwareupdate.ui.apps.AppDetailsFragment;
import com.example.softwareupdate.ui.apps.InstalledAppsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of the system uninstall screen, chosen by kind. 23: AppDetails goes back once its app
 * (appLink) is gone. 24: InstalledApps drops the app it asked to uninstall (searchQuery) from its
 * list once it is gone, then clears searchQuery.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
  public final Object fragment;
  public final int kind;

  public ResultCallback(Object fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    // Any kind other than 23 takes the InstalledApps branch.
    if (this.kind == 23) {
      AppDetailsFragment details = (AppDetailsFragment) this.fragment;
      if (!isInstalled(details.requireContext().getPackageManager(), details.appLink)) {
        NavHostFragment.findNavController(details).navigateUp();
      }
      return;
    }
    InstalledAppsFragment installedApps = (InstalledAppsFragment) this.fragment;
    String packageName = installedApps.searchQuery;
    if (!isInstalled(installedApps.requireContext().getPackageManager(), packageName)) {
      List apps = new ArrayList();
      // Builds a new list instead of editing getCurrentList, which AsyncListDiffer returns
      // read-only; submitList then diffs the old list against the new one.
      for (Object app : installedApps.getAdapter().getDiffer().getCurrentList()) {
        if (!((AppInfo) app).packageName.equals(packageName)) {
          apps.add(app);
        }
      }
      installedApps.getAdapter().getDiffer().submitList(apps);
    }
    // Cleared even when the app is still installed, so the next result does not start with a stale
    // package.
    installedApps.searchQuery = "";
  }

  private static boolean isInstalled(PackageManager packageManager, String packageName) {
    try {
      // Flags 0 because only existence matters; a missing package throws NameNotFoundException,
      // which becomes false.
      packageManager.getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
