package A3;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of a launcher whose result is not used (Settings kinds 11, 12, 13; restore kind 9).
 */
public final class ResultCallback implements ActivityResultCallback {
  public final int kind;

  public ResultCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onActivityResult(Object result) {
  }
}
