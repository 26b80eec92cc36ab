/*
 * Describes the navigation step from the scanning screen to the installed-apps screen, with fixed
 * arguments. The bundle keys match the ones InstalledAppsFragmentArgs.fromBundle reads. The target
 * therefore sees areLoadingSystemApps false, isScanningApps true and isCheckingUpdates true.
 */
package app.scan;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ScanningToInstalledAppsAction implements NavDirections {
    @Override
    public final int getActionId() {
        return 2131296338;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("areLoadingSystemApps", false);
        bundle.putBoolean("isScanningApps", true);
        bundle.putBoolean("isCheckingUpdates", true);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The action carries no state, so any two instances are equal.
        return obj instanceof ScanningToInstalledAppsAction;
    }

    @Override
    public final int hashCode() {
        // Uses the same formula as InstalledAppsFragmentArgs.hashCode with the fixed values, so it
        // equals the hash of args (false, true, true).
        return Boolean.hashCode(true) + (Boolean.hashCode(true) + (Boolean.hashCode(false) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ActionScanningFragmentToInstalledAppsFragment(areLoadingSystemApps=false, isScanningApps=true, isCheckingUpdates=true)";
    }
}
