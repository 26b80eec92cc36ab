/*
 * Forwards received broadcasts to a target chosen by a type code: either the battery fragment's
 * view model or a BroadcastHandler.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.softwareupdate.ui.battery.BatteryInfoFragment;

import compat.BroadcastHandler;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingReceiver extends BroadcastReceiver {
    // selects which kind of target handles the broadcast
    public final int type;
    public final Object target;

    public DelegatingReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        switch (this.type) {
            case 0: {
                BatteryInfoFragment fragment = (BatteryInfoFragment) this.target;
                // Reading the lazy value creates the view model on the first broadcast.
                // requireContext throws if the fragment is no longer attached.
                BatteryInfoViewModel state = (BatteryInfoViewModel) ((Lazy) fragment.viewModel).getValue();
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                state.updateBatteryInfo(context, intent);
                return;
            }
            // Any type other than 0 lands here, and the intent is not passed on.
            default:
                ((BroadcastHandler) this.target).onBroadcast();
                return;
        }
    }
}
