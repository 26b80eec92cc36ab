/*
 * Supplies one of three values to the AppsDataUsageFragment on demand, with $tmp0 choosing which:
 * the hosting activity for 0 or 1, and the fragment's argument Bundle for any other value.
 */
package app.datausage.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment;

import kotlin.jvm.functions.Function0;

public final class AppsDataUsageActivityProvider implements Function0 {
    public final int $tmp0;
    public final AppsDataUsageFragment this$0;

    public AppsDataUsageActivityProvider(AppsDataUsageFragment appsDataUsageFragment, int $tmp0) {
        this.$tmp0 = $tmp0;
        this.this$0 = appsDataUsageFragment;
    }

    @Override
    public final Object invoke() {
        switch ($tmp0) {
            case 0:
                return this.this$0.requireActivity();
            case 1:
                return this.this$0.requireActivity();
            default:
                Fragment thisRef = this.this$0;
                Bundle it = thisRef.getArguments();
                if (it != null) {
                    return it;
                }
                // For any other value of $tmp0, a fragment with no arguments set fails fast here
                // with its own name in the message instead of returning null.
                throw new IllegalStateException("Fragment " + thisRef + " has null arguments");
        }
    }
}
