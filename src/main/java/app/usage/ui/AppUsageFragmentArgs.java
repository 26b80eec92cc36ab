/*
 * Holds one boolean navigation argument and rebuilds it from a Bundle, with equality, hashing and
 * toString all based on that single flag.
 */
package app.usage.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class AppUsageFragmentArgs implements NavArgs {

    public final boolean isShowingBatteryUsage;

    public AppUsageFragmentArgs(boolean z) {
        this.isShowingBatteryUsage = z;
    }

    public static final AppUsageFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(AppUsageFragmentArgs.class.getClassLoader());
        // A missing key yields false, so an empty bundle gives the default arguments.
        return new AppUsageFragmentArgs(bundle.containsKey("isShowingBatteryUsage") ? bundle.getBoolean("isShowingBatteryUsage") : false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AppUsageFragmentArgs) && this.isShowingBatteryUsage == ((AppUsageFragmentArgs) obj).isShowingBatteryUsage;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShowingBatteryUsage);
    }

    @Override
    public final String toString() {
        return "AppUsageFragmentArgs(isShowingBatteryUsage=" + this.isShowingBatteryUsage + ")";
    }
}
