package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import app.device.BatteryReader;
import app.icons.UiState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Battery screen state: each ACTION_BATTERY_CHANGED intent is parsed by BatteryReader into a
 * Success, and a failed parse becomes an Error.
 */
public final class BatteryInfoViewModel extends ViewModel {
  public final BatteryReader batteryReader;
  public final Lazy state = LazyKt.lazy(new ServiceProvider(0));

  public BatteryInfoViewModel(BatteryReader batteryReader) {
    Intrinsics.checkNotNullParameter(batteryReader, "batteryReader");
    this.batteryReader = batteryReader;
  }

  // The fragment calls it update for the sticky intent; the receiver updateBatteryInfo for later ones.
  public final void update(Context context, Intent intent) {
    updateBatteryInfo(context, intent);
  }

  public final void updateBatteryInfo(Context context, Intent intent) {
    MutableStateFlow flow = (MutableStateFlow) this.state.getValue();
    try {
      flow.setValue(new UiState.Success(this.batteryReader.getBatteryInfo(context, intent)));
    } catch (Exception e) {
      flow.setValue(new UiState.Error(null, e.getMessage()));
    }
  }
}
