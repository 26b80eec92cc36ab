package cyribex;

import base.Unit;

import androidx.fragment.app.K_2;

import java.util.Objects;

import flow.MutableState;

import fragmentnav.NavigatorSupport;

import functions.Function0;

import model.Entry;

import navigation.BackStackEntry;
import navigation.NavState;

/**
 * Kind 0 forwards a picked entry to ShowRestoreDialog. Kind 1 finishes every entry on the
 * NavState's back stack.
 */
public final class DismissTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public DismissTask(ShowRestoreDialog target, String arg, Entry extra) {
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
                // A null name becomes the empty string because ShowRestoreDialog rejects a null
                // name.
                if (str == null) {
                    str = "";
                }
                Object obj = ((Entry) this.extra).value;
                ((ShowRestoreDialog) this.target).invoke(str, obj);
                return Unit.INSTANCE;
            default:
                NavState navState = (NavState) this.target;
                // Every entry in the current back stack value is finished in iteration order.
                for (BackStackEntry entry : (Iterable<BackStackEntry>) ((MutableState) navState.holder.backStack).getValue()) {
                    ((NavigatorSupport) this.arg).getClass();
                    if (NavigatorSupport.isLoggingEnabled()) {
                        Objects.toString(entry);
                        Objects.toString((K_2) this.extra);
                    }
                    navState.finishEntry(entry);
                }
                return Unit.INSTANCE;
        }
    }

    public DismissTask(BackStackEntry entry, NavState target, NavigatorSupport arg, K_2 extra) {
        this.kind = 1;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }
}
