package app.prefs;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file, declared as a Koin single. Keys in use: "current_theme"
 * (int, 1 = light), "current_language_code" (String, "en") and "is_first_time" (boolean).
 */
public final class PreferenceStore {
  public final Context context;
  public final SharedPreferences preferences;

  public PreferenceStore(Context context) {
    this.context = context;
    this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
  }

  public final SharedPreferences getPreferences() {
    return this.preferences;
  }

  public final SharedPreferences getSharedPreferences() {
    return this.preferences;
  }

  public final SharedPreferences getSharedPrefs() {
    return this.preferences;
  }

  /**
   * True until the first language choice clears "is_first_time".
   */
  public final boolean isFirstTime() {
    return this.preferences.getBoolean("is_first_time", true);
  }

  /**
   * The first run ends with the language choice, which is the only place that clears
   * "is_first_time".
   */
  public final boolean isOnboardingDone() {
    return !isFirstTime();
  }

  public final AppOpsManager appOpsManager() {
    return (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
  }
}
