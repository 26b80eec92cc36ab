/*
 * A zero-argument function with two kinds. Kind 0 forwards an optional string and a bound item's
 * item to a ShowRestoreDialog. Kind 1 marks every entry on a navigator state's back stack as
 * having finished its transition.
 */
package cyribex;

import kotlin.Unit;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import adapter.BoundItem;

import androidx.navigation.fragment.DialogFragmentNavigator;

import kotlin.jvm.functions.Function0;

import android.util.Log;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;

public final class DismissTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public DismissTask(ShowRestoreDialog target, String arg, BoundItem extra) {
        this.kind = 0;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.arg;
                // ShowRestoreDialog rejects a null first argument, so a missing string becomes
                // empty.
                if (str == null) {
                    str = "";
                }
                // ShowRestoreDialog casts this to File, so any other item type fails there.
                Object obj = ((BoundItem) this.extra).item;
                ((ShowRestoreDialog) this.target).invoke(str, obj);
                return Unit.INSTANCE;
            default:
                NavigatorState navState = (NavigatorState) this.target;
                // Walks the back stack's current value and marks each entry complete, one at a
                // time.
                for (NavBackStackEntry entry : navState.getBackStack().getValue()) {
                    ((DialogFragmentNavigator) this.arg).getClass();
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Objects.toString(entry);
                        Objects.toString((FragmentManager) this.extra);
                    }
                    navState.markTransitionComplete(entry);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a kind-1 task over the navigator state, navigator and fragment manager.
     */
    public DismissTask(NavBackStackEntry entry, NavigatorState target, DialogFragmentNavigator arg, FragmentManager extra) {
        this.kind = 1;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }
}
