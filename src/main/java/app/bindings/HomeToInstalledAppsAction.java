/*
 * Direction from home to the installed apps screen with three boolean arguments. The caller
 * supplies two of them and isScanningApps is always false. equals compares the two caller-supplied
 * fields, while hashCode and toString also include the constant, so equal instances still hash
 * alike.
 */
package app.bindings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.example.softwareupdate.R;

public final class HomeToInstalledAppsAction implements NavDirections {

    public final boolean areLoadingSystemApps;
    public final boolean isCheckingUpdates;

    public HomeToInstalledAppsAction(boolean areLoadingSystemApps, boolean isCheckingUpdates) {
        this.areLoadingSystemApps = areLoadingSystemApps;
        this.isCheckingUpdates = isCheckingUpdates;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_installedAppsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("areLoadingSystemApps", this.areLoadingSystemApps);
        // isScanningApps cannot be set here. It is always sent as false so the destination
        // receives all three keys.
        result.putBoolean("isScanningApps", false);
        result.putBoolean("isCheckingUpdates", this.isCheckingUpdates);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        HomeToInstalledAppsAction that = (HomeToInstalledAppsAction) other;
        // The constant false flag needs no comparison because it is the same for every instance.
        if (this.areLoadingSystemApps != that.areLoadingSystemApps) {
            return false;
        }
        return isCheckingUpdates == that.isCheckingUpdates;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(areLoadingSystemApps);
        // This folds the three flags with multiplier 31. For areLoadingSystemApps true and
        // isCheckingUpdates false: 1231, then 1231*31+1237 = 39398, then 39398*31+1237 = 1222575.
        result = result * 31 + Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(isCheckingUpdates);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToInstalledAppsFragment(areLoadingSystemApps=" + areLoadingSystemApps +
                ", isScanningApps=false" +
                ", isCheckingUpdates=" + isCheckingUpdates + ')';
    }
}
