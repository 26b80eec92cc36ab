/*
 * Zero-argument callbacks bound to one MainActivity, where kind selects navigate up, open the
 * settings destination, or return one of three tab views from the activity's binding. The two
 * navigation cases read activity.navController on every call. They must run only after it has been
 * set, or they throw UninitializedPropertyAccessException. Any kind above 3 returns the settings
 * view.
 */
package app.bindings;

import androidx.navigation.NavController;

import com.example.softwareupdate.R;
import com.example.softwareupdate.databinding.ActivityMainBinding;
import com.example.softwareupdate.ui.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityAction implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                NavController navController = mainActivity.navController;
                if (navController == null) {
                    // The helper throws UninitializedPropertyAccessException naming navController,
                    // so the throw after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // Moves up one level in the navigation hierarchy from the current destination.
                navController.navigateUp();
                return unit;
            }
            case 1: {
                NavController navController = mainActivity.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // Navigates by destination id with no arguments.
                navController.navigate(R.id.settings, null);
                return unit;
            }
            case 2: {
                int navHostFragmentId = MainActivity.NAV_HOST_ID;
                // getBinding is cast to ActivityMainBinding, and the tab view is returned as the
                // callback result.
                return ((ActivityMainBinding) mainActivity.getBinding()).homeTab;
            }
            case 3: {
                int navHostFragmentId = MainActivity.NAV_HOST_ID;
                return ((ActivityMainBinding) mainActivity.getBinding()).appsTab;
            }
            default: {
                int navHostFragmentId = MainActivity.NAV_HOST_ID;
                return ((ActivityMainBinding) mainActivity.getBinding()).settings;
            }
        }
    }
}
