/*
 * Holds the two navigation arguments of the apps data usage screen, a usage byte count and a
 * network type, and rebuilds them from a Bundle. fromBundle checks each key before reading it,
 * because getLong and getInt return 0 for absent keys and would hide a missing argument. Equality,
 * hashing and the text form all cover both fields, so two instances with the same values are
 * interchangeable.
 */
package app.datausage.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class AppsDataUsageFragmentArgs implements NavArgs {

    public final long currentNetworkDataUsageBytes;

    public final int networkType;

    public AppsDataUsageFragmentArgs(int networkType, long currentNetworkDataUsageBytes) {
        this.currentNetworkDataUsageBytes = currentNetworkDataUsageBytes;
        this.networkType = networkType;
    }

    @NonNull
    public static final AppsDataUsageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read so the bundle can unparcel using this app's
        // classes.
        bundle.setClassLoader(AppsDataUsageFragmentArgs.class.getClassLoader());
        // The byte count is checked and read first, so a bundle missing both keys reports this
        // one.
        if (!bundle.containsKey("currentNetworkDataUsageBytes")) {
            throw new IllegalArgumentException("Required argument \"currentNetworkDataUsageBytes\" is missing and does not have an android:defaultValue");
        } else {
            long currentNetworkDataUsageBytes = bundle.getLong("currentNetworkDataUsageBytes");
            if (!bundle.containsKey("networkType")) {
                throw new IllegalArgumentException("Required argument \"networkType\" is missing and does not have an android:defaultValue");
            } else {
                int networkType = bundle.getInt("networkType");
                return new AppsDataUsageFragmentArgs(networkType, currentNetworkDataUsageBytes);
            }
        }
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof AppsDataUsageFragmentArgs)) return false;
        AppsDataUsageFragmentArgs args = (AppsDataUsageFragmentArgs) other;
        if (this.currentNetworkDataUsageBytes != args.currentNetworkDataUsageBytes) return false;
        if (this.networkType != args.networkType) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual multiplier of 31; for example, bytes 0 and type 1
        // give 31 * 0 + 1 = 1.
        int result = java.lang.Long.hashCode(this.currentNetworkDataUsageBytes);
        result = 31 * result + java.lang.Integer.hashCode(this.networkType);
        return result;
    }

    @NonNull
    @Override
    public java.lang.String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AppsDataUsageFragmentArgs(currentNetworkDataUsageBytes=");
        builder.append(this.currentNetworkDataUsageBytes);
        builder.append(", networkType=");
        builder.append(this.networkType);
        builder.append(')');
        return builder.toString();
    }
}
