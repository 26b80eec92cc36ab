/*
 * Wraps one of six deferred actions as a no-argument Kotlin function: kind picks the branch in
 * invoke, and first and second hold the objects that branch casts and uses. Kind 0 opens the
 * system app-details settings screen for a package. Kind 1 and the default branch pass a value
 * from a bound list item to a CallbackAdapter. Kinds 3 and 4 forward a clicked record to an
 * adapter's click handler, and kind 2 builds a one-element list of a pair. Each kind must be given
 * first and second of the types its branch casts to, or invoke throws ClassCastException.
 */
package app.datausage.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.adapters.ItemAdapter;
import app.adapters.ProgressAdapter;
import app.bindings.CallbackAdapter;

import appinfo.AndroidVersionInfo;
import appinfo.AppDataUsageInfo;
import appinfo.AppInfo;
import appinfo.FeatureItem;

import kotlin.Pair;
import kotlin.Unit;

import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment;


import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import androidx.navigation.NavDirections;

import adapter.BoundItem;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;

import app.icons.ViewUtils;

public final class DeferredAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 4 each have their own case, and any other value runs the
     * default branch.
     */
    public final int kind;
    /**
     * The acting object: the fragment for kind 0, a CallbackAdapter for kind 1 and the default, an
     * adapter for kinds 3 and 4, and the pair's first element for kind 2.
     */
    public final Object first;
    /**
     * The data the action works on, such as a usage record, a bound item, an app record or a class
     * reference, depending on kind.
     */
    public final Object second;
    public DeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    /**
     * Returns Unit.INSTANCE for every kind except 2, which returns the list it builds, so callers
     * that ignore the result can treat all kinds alike.
     */
    @Override
    public final Object invoke() {

        switch (this.kind) {

            case 0: {

                // Only the package name is taken from the usage record; it selects which app's
                // settings page opens.
                String packageName = ((AppDataUsageInfo) this.second).packageName;

                Fragment frag = (AppsDataUsageFragment) this.first;

                // The settings action is paired with a package: data URI naming the app, so a
                // package name a.b becomes the URI package:a.b.
                Intent intentName
                        = new Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS"
                );
                Uri uriName = Uri.parse("package:" + packageName);
                intentName.setData(uriName);

                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context passed
                // in is not an Activity.
                intentName.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                );

                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so this action must run while the fragment is attached.
                try {
                    Context context = frag.requireContext();
                    context.startActivity(intentName);
                } catch (ActivityNotFoundException e) {
                    // When no activity can handle the settings intent, a long toast is shown
                    // instead and the exception goes no further.
                    android.content.Context
                            context = frag.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                    String message = "Error opening App Info!";
                    ViewUtils.showLongToast(
                            context,
                            message
                    );
                }

                return Unit.INSTANCE;
            }

            case 1: {
                // The bound item's payload must be a FeatureItem; its navDirection is handed
                // unchanged to the callback held in first.
                NavDirections action = ((FeatureItem) ((BoundItem) this.second).item)
                        .navDirection;

                ((CallbackAdapter) first).invoke(action);
                return Unit.INSTANCE;
            }

            case 2: {
                // second must be a ClassReference; the pair of first and that reference becomes
                // the only element of the returned list.
                Pair instance = new Pair(this.first, (ClassReference) this.second);

                Object value = CollectionsKt.listOf(instance);
                return value;
            }
            case 3: {

                ProgressAdapter instance = (ProgressAdapter)this.first;

                UiCallbacks clickHandler = instance.clickHandler;

                // A null click handler means no listener was set, and the click is then ignored
                // without error.
                if (clickHandler != null) {
                    clickHandler.invoke((AppDataUsageInfo) this.second);
                }

                return Unit.INSTANCE;
            }
            case 4: {

                ItemAdapter instance = (ItemAdapter)this.first;
                UiCallbacks clickHandler = instance.clickHandler;

                // Same pattern as kind 3, but the handler receives an AppInfo from an ItemAdapter
                // row.
                if (clickHandler != null) {
                    clickHandler.invoke((AppInfo) this.second);
                }

                return Unit.INSTANCE;

            }
            default: {
                // For any other kind, the bound payload must be an AndroidVersionInfo, and only
                // its version field goes to the callback.
                AndroidVersionInfo androidVersion = (AndroidVersionInfo) ((BoundItem) this.second).item;

                ((CallbackAdapter) first)
                        .invoke(androidVersion.version);
                return Unit.INSTANCE;
            }
        }
    }

}
