package androidcontext;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * Koin definition body of the Android context module (UiCallbacks kind 7): kind 0 gives the
 * context as the Application, any other kind as a plain Context.
 */
public final class ContextProvider implements Function2 {
  public final Context context;
  public final int kind;

  public ContextProvider(Context context, int kind) {
    this.context = context;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object scope, Object parameters) {
    return this.kind == 0 ? (Application) this.context : this.context;
  }
}
