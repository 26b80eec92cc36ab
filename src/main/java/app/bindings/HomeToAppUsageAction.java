/*
 * Navigation direction from home to the app usage screen that carries one boolean argument.
 * Equality and hash depend only on that flag, so two instances with the same flag compare equal,
 * as the direction comparisons in navigation callbacks require.
 */
package app.bindings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.example.softwareupdate.R;

public final class HomeToAppUsageAction implements NavDirections {

    public final boolean isShowingBatteryUsage;

    public HomeToAppUsageAction(boolean isShowingBatteryUsage) {
        this.isShowingBatteryUsage = isShowingBatteryUsage;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_appUsageFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // A new Bundle is built on every call, keyed by the argument name under which the
        // destination receives the flag.
        result.putBoolean("isShowingBatteryUsage", this.isShowingBatteryUsage);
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
        HomeToAppUsageAction that = (HomeToAppUsageAction) other;
        return isShowingBatteryUsage == that.isShowingBatteryUsage;
    }

    @Override
    public final int hashCode() {
        // This stays consistent with equals, since both use only the flag.
        return Boolean.hashCode(isShowingBatteryUsage);
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToAppUsageFragment(isShowingBatteryUsage=" + isShowingBatteryUsage + ')';
    }
}
