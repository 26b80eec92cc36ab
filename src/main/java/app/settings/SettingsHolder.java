package app.settings;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;

import app.icons.ConnectivityState;
import app.prefs.PreferenceStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.java.KoinJavaComponent;

/**
 * Lazy handles on the app-wide services that every screen reads. Nothing is resolved from Koin
 * until a field is first read.
 */
public final class SettingsHolder {
  public final Lazy preferences = KoinJavaComponent.inject(PreferenceStore.class);
  public final Lazy appOpsManager = KoinJavaComponent.inject(AppOpsManager.class);
  public final Lazy usageStatsManager = KoinJavaComponent.inject(UsageStatsManager.class);
  public final Lazy connectivity = LazyKt.lazy(() -> new ConnectivityState(KoinJavaComponent.get(android.net.ConnectivityManager.class)));

  public final AppOpsManager getAppOpsManager() {
    return (AppOpsManager) this.appOpsManager.getValue();
  }
}
