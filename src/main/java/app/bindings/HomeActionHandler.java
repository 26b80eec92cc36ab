/*
 * Runs one of several home-screen tasks for a HomeFragment, picked by an action code fixed at
 * construction and dispatched in invoke. Codes 0 to 3 build and return an object: the list of
 * eight feature entries, a composed item binder wired to the fragment's onItemClick, a HomeBinding
 * inflated from a layout, and an AlertDialog built around fragment.cardBinding's root. Codes 4 to
 * 8 and the default branch act through side effects and return Unit.INSTANCE. The side effects are
 * guarded navigations from the home destination, a connectivity refresh, and dismissing
 * fragment.statusAdapter's dialog. Each branch reads the fragment's state only when invoke runs,
 * so the fragment must be attached by then.
 */
package app.bindings;

import androidx.appcompat.app.AlertDialog;

import app.icons.ConnectivityState;
import app.icons.ViewUtils;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import appinfo.FeatureItem;

import kotlin.collections.CollectionsKt;

import com.example.softwareupdate.R;
import com.example.softwareupdate.ui.home.HomeFragment;
import com.google.android.material.button.MaterialButton;

import compose.ComposeHelper;

import kotlin.Unit;

import com.example.softwareupdate.databinding.HomeBinding;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;

import androidx.viewbinding.ViewBindings;

import java.util.concurrent.atomic.AtomicBoolean;
import app.views.NavControllerHelper;

public final class HomeActionHandler implements Function0 {
    /**
     * Selects the branch of invoke: values 0 to 8 have their own cases, and any other value takes
     * the default branch, which dismisses the status dialog and then finishes the activity's
     * affinity.
     */
    public final int action;
    /**
     * Source of resources, navigation controller, settings and lazily held values; requireContext
     * and requireActivity in several branches throw IllegalStateException if it is not attached.
     */
    public final HomeFragment fragment;

    public HomeActionHandler(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                HomeFragment f = this.fragment;

                // Each FeatureItem gets two string resources, a NavDirections target and a further
                // resource id. Some targets carry arguments (HomeToInstalledAppsAction,
                // HomeToAppUsageAction) and others are plain action ids.
                FeatureItem item1 = new FeatureItem(
                    f.getString(2131886415),
                    f.getString(2131886436),
                    new HomeToInstalledAppsAction(true, true),
                    2131165405
                );

                // Item7 uses the same action class with true instead of false, so the two entries
                // open one destination with a different flag.
                FeatureItem item2 = new FeatureItem(
                    f.getString(2131886155),
                    f.getString(2131886301),
                    new HomeToAppUsageAction(false),
                    2131165398
                );

                FeatureItem item3 = new FeatureItem(
                    f.getString(2131886394),
                    f.getString(2131886390),
                    new ActionOnlyNavDirections(R.id.action_navigation_home_to_iolTracker),
                    2131165404
                );

                FeatureItem item4 = new FeatureItem(
                    f.getString(2131886213),
                    f.getString(2131886426),
                    new ActionOnlyNavDirections(R.id.action_navigation_home_to_textEditor),
                    2131165401
                );

                FeatureItem item5 = new FeatureItem(
                    f.getString(2131886217),
                    f.getString(2131886236),
                    new ActionOnlyNavDirections(R.id.action_navigation_home_to_apkAnalyzer),
                    2131165402
                );

                FeatureItem item6 = new FeatureItem(
                    f.getString(2131886160),
                    f.getString(2131886299),
                    new ActionOnlyNavDirections(2131296322),
                    2131165399
                );

                FeatureItem item7 = new FeatureItem(
                    f.getString(2131886162),
                    f.getString(2131886300),
                    new HomeToAppUsageAction(true),
                    2131165400
                );

                FeatureItem item8 = new FeatureItem(
                    f.getString(2131886150),
                    f.getString(2131886226),
                    new ActionOnlyNavDirections(R.id.action_navigation_home_to_moreApps),
                    2131165397
                );

                // The returned list keeps construction order, item1 through item8.
                return CollectionsKt.listOf(item1, item2, item3, item4, item5, item6, item7, item8);
            case 1:
                HomeFragment f2 = this.fragment;
                // The CallbackAdapter is given the fragment, its class, the name onItemClick and
                // that method's JVM signature taking NavDirections. The binder therefore receives
                // a callback tied to HomeFragment.onItemClick.
                return ComposeHelper.compose(new HomeItemBinder(f2, new CallbackAdapter(1, f2, HomeFragment.class, "onItemClick", "onItemClick(Landroidx/navigation/NavDirections;)V", 0, 0), 0));
            case 2:
                HomeFragment f3 = this.fragment;
                // Inflated with no parent and attachToRoot false, so the returned root is detached
                // until something adds it, as case 3 does through setView.
                View view = f3.getLayoutInflater().inflate(2131492913, null, false);
                // Both child views are required. The button is checked first, and a missing
                // btnInstallApk or tvVersion throws NullPointerException naming that id's resource
                // name.
                MaterialButton installButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnInstallApk);
                if (installButton != null) {
                    TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.tvVersion);
                    if (versionText != null) {
                        return new HomeBinding(versionText, (ConstraintLayout) view, installButton);
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvVersion)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnInstallApk)));
                }
            case 3:
                HomeFragment f4 = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(f4.requireContext());
                // Uses the binding held in the fragment's cardBinding, not a fresh one from case
                // 2; its root becomes the dialog's content.
                builder.setView(((HomeBinding) f4.cardBinding.getValue()).root);
                Dialog dialog = builder.create();
                // The background resource is applied only when the dialog has a window. The dialog
                // is returned without being shown.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(2131034918);
                }
                return dialog;
            case 4:
                HomeFragment f5 = this.fragment;
                NavBackStackEntry currentEntry = (NavBackStackEntry) NavHostFragment.findNavController(f5).getCurrentBackStackEntry();
                // Acts only while the current destination is homeFragment. With no back-stack
                // entry or another destination on top, nothing happens and the method returns
                // Unit.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.homeFragment) {
                    AppOpsManager appOpsManager = f5.getSettings().getAppOpsManager();
                    Context context = f5.requireContext();
                    // Without usage-stats permission the user is sent to movingTrackerFragment
                    // instead of the requested screen; cases 6 and 7 share this gate.
                    boolean hasPermission = ViewUtils.hasUsageStatsPermission(appOpsManager, context.getPackageName());
                    if (!hasPermission) {
                        NavHostFragment.findNavController(f5).navigate(new ActionOnlyNavDirections(R.id.action_navigation_home_to_movingTrackerFragment));
                    } else {
                        // Refresh the connectivity flag from the active network's capabilities
                        ConnectivityState connectivity = (ConnectivityState) f5.connectivityState.getValue();
                        ConnectivityManager connectivityManager = connectivity.connectivityManager;
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        // A null capabilities result makes both flags false, so the device counts
                        // as offline.
                        boolean hasInternet = capabilities != null ? capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) : false;
                        boolean validated = capabilities != null ? capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) : false;
                        AtomicBoolean connected = connectivity.connected;
                        // The result is written into the shared ConnectivityState flag, so other
                        // readers of connected see it. It is true only when internet and validated
                        // both hold; internet true with validated false gives false and the toast
                        // below.
                        connected.set(hasInternet && validated);
                        if (connected.get()) {
                            NavHostFragment.findNavController(f5).navigate(new ActionOnlyNavDirections(R.id.action_navigation_home_to_smartSourcingFragment));
                        } else {
                            Context context2 = f5.requireContext();
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(context2, "No internet available!", 0).show();
                        }
                    }
                }
                break;
            case 5:
                HomeFragment f6 = this.fragment;
                NavBackStackEntry current = NavHostFragment.findNavController(f6).getCurrentBackStackEntry();
                // Same home-destination guard as case 4, but with no permission or connectivity
                // check.
                if (current != null && current.getDestination().getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(f6).navigate(new ActionOnlyNavDirections(R.id.action_navigation_home_to_domainInfoFragment));
                }
                break;
            case 6:
                HomeFragment f7 = this.fragment;
                NavBackStackEntry current2 = (NavBackStackEntry) NavHostFragment.findNavController(f7).getCurrentBackStackEntry();
                if (current2 != null && current2.getDestination().getId() == R.id.homeFragment) {
                    AppOpsManager manager1 = f7.getSettings().getAppOpsManager();
                    Context ctx = f7.requireContext();
                    boolean hasPerm = ViewUtils.hasUsageStatsPermission(manager1, ctx.getPackageName());
                    if (!hasPerm) {
                        NavHostFragment.findNavController(f7).navigate(new ActionOnlyNavDirections(R.id.action_navigation_home_to_movingTrackerFragment));
                    } else {
                        // Cases 6 and 7 differ only in the second flag, true here and false in
                        // case 7; case 0's feature entry uses true for both flags.
                        NavControllerHelper.findNavController(f7).navigate(new HomeToInstalledAppsAction(false, true));
                    }
                }
                break;
            case 7:
                HomeFragment f8 = this.fragment;
                NavBackStackEntry current3 = (NavBackStackEntry) NavHostFragment.findNavController(f8).getCurrentBackStackEntry();
                if (current3 != null && current3.getDestination().getId() == R.id.homeFragment) {
                    AppOpsManager manager2 = f8.getSettings().getAppOpsManager();
                    Context ctx2 = f8.requireContext();
                    boolean hasPerm2 = ViewUtils.hasUsageStatsPermission(manager2, ctx2.getPackageName());
                    if (!hasPerm2) {
                        NavHostFragment.findNavController(f8).navigate(new ActionOnlyNavDirections(R.id.action_navigation_home_to_movingTrackerFragment));
                    } else {
                        NavControllerHelper.findNavController(f8).navigate(new HomeToInstalledAppsAction(false, false));
                    }
                }
                break;
            case 8:
                ((AlertDialog) this.fragment.statusAdapter.getValue()).dismiss();
                break;
            default:
                HomeFragment f9 = this.fragment;
                ((AlertDialog) f9.statusAdapter.getValue()).dismiss();
                // Dismissed before finishAffinity, which finishes this activity and those below it
                // in the task with the same affinity.
                f9.requireActivity().finishAffinity();
                break;
        }
        // Side-effect branches fall through to here, since Function0.invoke must return an Object.
        return Unit.INSTANCE;
    }
}
