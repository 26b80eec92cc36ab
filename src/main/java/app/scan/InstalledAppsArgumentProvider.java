/*
 * Supplies one of two values from an InstalledAppsFragment, chosen by argumentType. Code 0 returns
 * the host activity through requireActivity, and any other code returns the fragment's arguments
 * Bundle.
 */
package app.scan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.softwareupdate.ui.apps.InstalledAppsFragment;

import kotlin.jvm.functions.Function0;

public final class InstalledAppsArgumentProvider implements Function0 {
    public final InstalledAppsFragment fragment;
    public final int argumentType;

    public InstalledAppsArgumentProvider(InstalledAppsFragment fragment, int argumentType) {
        this.argumentType = argumentType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (argumentType) {
            case 0:
                return this.fragment.requireActivity();
            default:
                Fragment hostFragment = this.fragment;
                Bundle arguments = hostFragment.getArguments();
                // A fragment without an arguments Bundle is treated as an error. The call throws
                // IllegalStateException naming the fragment instead of returning null.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + hostFragment + " has null arguments");
        }
    }
}
