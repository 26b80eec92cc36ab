/*
 * Holds the three boolean navigation arguments of the installed-apps screen and reads them from a
 * Bundle. equals, hashCode and toString all cover the same three fields. Two instances read from
 * bundles with equal values therefore compare equal and hash alike.
 */
package app.scan;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledAppsFragmentArgs implements NavArgs {
    public final boolean areLoadingSystemApps;
    public final boolean isCheckingUpdates;
    public final boolean isScanningApps;

    /**
     * Parameters come in the order areLoadingSystemApps, isScanningApps, isCheckingUpdates, which
     * differs from the order the fields are declared in.
     */
    public InstalledAppsFragmentArgs(boolean areLoadingSystemApps, boolean isScanningApps, boolean isCheckingUpdates) {
        this.areLoadingSystemApps = areLoadingSystemApps;
        this.isScanningApps = isScanningApps;
        this.isCheckingUpdates = isCheckingUpdates;
    }

    public static final InstalledAppsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(InstalledAppsFragmentArgs.class.getClassLoader());
        // Each key is tested with containsKey so that a missing key gets its own default. An empty
        // Bundle yields (false, false, true), whereas getBoolean alone would report false for a
        // missing isCheckingUpdates.
        return new InstalledAppsFragmentArgs(
            bundle.containsKey("areLoadingSystemApps") 
                ? bundle.getBoolean("areLoadingSystemApps") 
                : false, 
            bundle.containsKey("isScanningApps") 
                ? bundle.getBoolean("isScanningApps") 
                : false, 
            bundle.containsKey("isCheckingUpdates") 
                ? bundle.getBoolean("isCheckingUpdates") 
                : true
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledAppsFragmentArgs)) {
            return false;
        }
        InstalledAppsFragmentArgs that = (InstalledAppsFragmentArgs) obj;
        return this.areLoadingSystemApps == that.areLoadingSystemApps
                && this.isScanningApps == that.isScanningApps
                && this.isCheckingUpdates == that.isCheckingUpdates;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order areLoadingSystemApps, isScanningApps, isCheckingUpdates,
        // multiplying by 31 at each step, with Boolean.hashCode giving 1231 for true and 1237 for
        // false. For all false: (1237·31 + 1237)·31 + 1237 = 1228341.
        return Boolean.hashCode(this.isCheckingUpdates) 
                + (Boolean.hashCode(this.isScanningApps) 
                + (Boolean.hashCode(this.areLoadingSystemApps) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "InstalledAppsFragmentArgs(areLoadingSystemApps=" + this.areLoadingSystemApps
                + ", isScanningApps=" + this.isScanningApps
                + ", isCheckingUpdates=" + this.isCheckingUpdates + ")";
    }
}
