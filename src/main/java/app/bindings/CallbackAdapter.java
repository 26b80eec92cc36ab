/*
 * Runs one of three one-argument callbacks, chosen by kind, against the receiver that
 * FunctionReferenceImpl stores. Kind 0 handles a navigation request from the home screen. A null
 * direction shows a "Coming Soon!" toast. Otherwise navigation happens only while the controller
 * is on the home destination, and it goes to the permission screen when usage-stats access is
 * missing. Kind 1 cancels a coroutine Job, and any other kind opens the detail screen for a
 * version string from the Android versions screen. Every branch returns Unit.
 */
package app.bindings;

import app.androidversions.ActionToAndroidVersionInfoDetail;
import app.icons.ViewUtils;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.example.softwareupdate.R;
import com.example.softwareupdate.ui.android_versions.AndroidVersionsFragment;
import com.example.softwareupdate.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

public final class CallbackAdapter extends FunctionReferenceImpl implements Function1 {
    /**
     * Fixed at construction. 0 and 1 select their own cases and every other value runs the default
     * branch, so the receiver must be of the type that branch casts to, or a ClassCastException
     * follows.
     */
    public final int kind;

    /**
     * The receiver goes to FunctionReferenceImpl, and each branch below reads it back through
     * this.receiver.
     */
    public CallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                NavDirections p = (NavDirections) p0;
                HomeFragment homeFragment = (HomeFragment) this.receiver;
                // A null direction is treated as not yet available: the user sees a long toast and
                // no navigation happens.
                if (p == null) {
                    Context requireContext = homeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ViewUtils.showLongToast(requireContext, "Coming Soon!");
                } else {
                    NavDestination value = NavHostFragment.findNavController(homeFragment).getCurrentDestination();
                    // The destination check makes a request a no-op once the controller has left
                    // home, for example when a second tap follows the first navigation. Navigating
                    // by action id from the wrong destination would otherwise throw.
                    if (value != null && value.getId() == R.id.homeFragment) {
                        AppOpsManager appOpsManager = homeFragment.getSettings().getAppOpsManager();
                        String packageName = homeFragment.requireContext().getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                        // Without usage-stats access the requested direction is dropped and the
                        // permission screen is shown instead.
                        if (!ViewUtils.hasUsageStatsPermission(appOpsManager, packageName)) {
                            NavHostFragment.findNavController(homeFragment).navigate(new ActionOnlyNavDirections(R.id.action_homeFragment_to_permissionScreenFragment));
                        } else {
                            if (!p.equals(new ActionOnlyNavDirections(R.id.action_homeFragment_self)) && !p.equals(new ActionOnlyNavDirections(R.id.action_homeFragment_to_appsDataUsageFragment))) {
                                p.equals(new ActionOnlyNavDirections(2131296324));
                            }
                            // Navigates with the caller's own direction, using its action id and
                            // its arguments.
                            NavHostFragment.findNavController(homeFragment).navigate(p);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The throwable must be non-null. Its message and the throwable itself become the
                // message and the cause of the CancellationException that cancels the receiver
                // Job.
                Throwable p1 = (Throwable) p0;
                ((Job) this.receiver).cancel(ExceptionsKt.CancellationException(p1.getMessage(), p1));
                return Unit.INSTANCE;
            }
            default: {
                String p2 = (String) p0;
                // A null string fails here with a NullPointerException naming p0, before any
                // navigation.
                Intrinsics.checkNotNullParameter(p2, "p0");
                AndroidVersionsFragment androidVersionsFragment = (AndroidVersionsFragment) this.receiver;
                NavDestination value2 = NavHostFragment.findNavController(androidVersionsFragment).getCurrentDestination();
                // This is the same guard as kind 0: navigation happens only while the versions
                // list is the current destination.
                if (value2 != null && value2.getId() == R.id.androidVersionsFragment) {
                    // The string is carried as the argument of the detail action.
                    NavHostFragment.findNavController(androidVersionsFragment).navigate(new ActionToAndroidVersionInfoDetail(p2));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
