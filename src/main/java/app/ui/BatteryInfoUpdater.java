/*
 * Applies each UI state emitted for the battery screen to the fragment. An error shows a long
 * toast with its message, loading changes nothing, and success copies the battery readings into
 * the fragment's binding. The class is a coroutine lambda with one parameter. create makes a new
 * instance with the same scope and fragment and puts the emitted value in state, and invoke runs
 * that new instance's body once.
 */
package app.ui;

import android.content.Context;

import app.icons.UiState.Error;
import app.icons.UiState.Loading;
import app.icons.UiState.Success;
import app.icons.UiState;
import app.icons.ViewUtils;

import appinfo.BatteryInfo;

import com.example.softwareupdate.ui.battery.BatteryInfoFragment;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.example.softwareupdate.databinding.FragmentBatteryInfoBinding;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import app.views.NavControllerHelper;

public final class BatteryInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted value for one run; create sets it, and the body casts it to UiState.
     */
    public Object state;
    public final CoroutineScope scope;
    public final BatteryInfoFragment fragment;

    public BatteryInfoUpdater(CoroutineScope scope, Continuation continuation, BatteryInfoFragment fragment) {
        super(2, continuation);
        this.scope = scope;
        this.fragment = fragment;
    }

    /**
     * Never suspends: the new instance's body runs to completion here, and Unit is returned
     * whatever the body produced.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        BatteryInfoUpdater updater = (BatteryInfoUpdater) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BatteryInfoUpdater updater = new BatteryInfoUpdater(this.scope, continuation, this.fragment);
        updater.state = value;
        return updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        NavControllerHelper.throwOnFailure(result);
        UiState current = (UiState) this.state;
        BatteryInfoFragment fragment = this.fragment;
        // The message goes through String.valueOf, so a null message is shown as the text null.
        if (current instanceof Error) {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            ViewUtils.showLongToast(context, String.valueOf(((Error) current).message));
        } else if (!(current instanceof Loading)) {
            // Any UiState that is not Error, Loading or Success throws
            // NoWhenBranchMatchedException.
            if (!(current instanceof Success)) {
                throw new NoWhenBranchMatchedException();
            }
            BatteryInfo batteryInfo = (BatteryInfo) ((Success) current).data;
            // A Success carrying null data leaves every view as it was.
            if (batteryInfo != null) {
                // The level is truncated, not rounded: 87.9 sets the progress to 87 and the text
                // to 87%. The voltage gets a " mV" suffix, and the other fields are set as given.
                float level = batteryInfo.level;
                ((FragmentBatteryInfoBinding) fragment.getBinding()).levelProgress.setProgress((int) level);
                ((FragmentBatteryInfoBinding) fragment.getBinding()).percentageText.setText((int) level + "%");
                ((FragmentBatteryInfoBinding) fragment.getBinding()).healthText.setText(batteryInfo.health);
                ((FragmentBatteryInfoBinding) fragment.getBinding()).temperatureText.setText(batteryInfo.temperature);
                ((FragmentBatteryInfoBinding) fragment.getBinding()).voltageText.setText(batteryInfo.voltage + " mV");
                ((FragmentBatteryInfoBinding) fragment.getBinding()).capacityText.setText(batteryInfo.capacity);
                ((FragmentBatteryInfoBinding) fragment.getBinding()).chargingTypeText.setText(batteryInfo.chargingType);
                ((FragmentBatteryInfoBinding) fragment.getBinding()).technologyText.setText(batteryInfo.technology);
            }
        }
        return Unit.INSTANCE;
    }
}
