/*
 * Returns, on each call, an object that a fragment, activity or application needs, chosen by a
 * type code fixed at construction. Some codes return the owner itself or its activity, and
 * ViewModelProvider reads the owner back through the owner field to get a view model store. Other
 * codes resolve a Koin dependency or return the fragment's arguments.
 */
package app.ui;

import androidx.activity.ComponentActivity;

import android.content.ComponentCallbacks;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.threads.SharedViewModel;

import com.example.softwareupdate.MainApplication;
import com.example.softwareupdate.ui.android_versions.AndroidVersionInfoDetailFragment;
import com.example.softwareupdate.ui.apps.AppDetailsFragment;
import com.example.softwareupdate.ui.appusage.AppUsageFragment;
import com.example.softwareupdate.ui.battery.BatteryInfoFragment;
import com.example.softwareupdate.ui.device_info.DeviceInfoFragment;
import com.example.softwareupdate.ui.dialog.UsageAccessDialogFragment;
import com.example.softwareupdate.ui.home.MainActivity;
import com.example.softwareupdate.ui.system_update.SystemUpdateFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.GetViewModelKt;


import app.prefs.PreferenceStore;

import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ComponentProvider implements Function0 {
    /**
     * Selects the case in invoke. The owner must be of the class that case casts to, or invoke
     * throws ClassCastException.
     */
    public final int type;
    public final ComponentCallbacks owner;

    public ComponentProvider(ComponentCallbacks owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return (BatteryInfoFragment) this.owner;
            case 1:
                return (DeviceInfoFragment) this.owner;
            case 2:
                return ((UsageAccessDialogFragment) this.owner).requireActivity();
            case 3: {
                // Resolves the shared view model through the activity's own store, extras and Koin
                // scope, so the instance lives as long as the activity's store.
                ComponentActivity activity = (MainActivity) this.owner;
                ViewModelStore store = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), store, null, extras, null, scope, null);
            }
            case 4:
                return (SystemUpdateFragment) this.owner;
            case 5:
                // Fetches the preference store from the application's Koin container, with no
                // qualifier and no parameters.
                return ((MainApplication) this.owner).getKoin().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            case 6: {
                Fragment fragment = (AndroidVersionInfoDetailFragment) this.owner;
                Bundle arguments = fragment.getArguments();
                // Arguments are mandatory here. A fragment created without them fails when this is
                // invoked, and its own description goes into the message.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
            case 7:
                return ((AppDetailsFragment) this.owner).requireActivity();
            // Covers type 8 and any code not listed above, returning the usage fragment's
            // arguments under the same null rule as case 6.
            default: {
                Fragment fragment = (AppUsageFragment) this.owner;
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
        }
    }
}
