package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The no-op activity-result callback A3.ResultCallback under the name AppDetails uses (kind 20,
 * the store page launcher).
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
  public final A3.ResultCallback callback;

  public ResultHandler(int kind) {
    this.callback = new A3.ResultCallback(kind);
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    this.callback.onActivityResult(result);
  }
}
