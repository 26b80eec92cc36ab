/*
 * Describes navigation from the data manager screen to the apps data usage screen, carrying a
 * usage byte count and a network type. getArguments writes both under the same keys that
 * AppsDataUsageFragmentArgs.fromBundle checks and reads, so the two classes must agree on key
 * names and value types. Equality and hashing use both fields.
 */
package app.datausage.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

public final class DataManagerToAppsDataUsageAction implements NavDirections {

    public final long currentNetworkDataUsageBytes;

    public final int networkType;

    public DataManagerToAppsDataUsageAction(int networkType, long currentNetworkDataUsageBytes) {
        this.currentNetworkDataUsageBytes = currentNetworkDataUsageBytes;
        this.networkType = networkType;
    }

    @Override
    public int getActionId() {
        // NavController looks this action ID up in the current navigation graph, so it must match
        // an action defined there.
        return 2131296318;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        // A new bundle is built on each call, so changes to a returned bundle don't leak into
        // later navigations.
        Bundle bundle = new Bundle();
        bundle.putLong("currentNetworkDataUsageBytes", this.currentNetworkDataUsageBytes);
        bundle.putInt("networkType", this.networkType);
        return bundle;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof DataManagerToAppsDataUsageAction)) return false;
        DataManagerToAppsDataUsageAction action = (DataManagerToAppsDataUsageAction) other;
        if (this.currentNetworkDataUsageBytes != action.currentNetworkDataUsageBytes) return false;
        if (this.networkType != action.networkType) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = java.lang.Long.hashCode(this.currentNetworkDataUsageBytes);
        result = 31 * result + java.lang.Integer.hashCode(this.networkType);
        return result;
    }

    @NonNull
    @Override
    public java.lang.String toString() {
        String text = new StringBuilder("ActionDataManagerFragmentToAppsDataUsageFragment(currentNetworkDataUsageBytes=")
                .append(this.currentNetworkDataUsageBytes).append(", networkType=").append(this.networkType).append(")").toString();
        return text;
    }
}
