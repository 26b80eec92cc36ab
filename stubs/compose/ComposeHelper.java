// Stand-in for io.github.vshnv:adapt's adapt { } entry (not served by the registry here): runs the
// setup on a fresh builder and builds the adapter from what it set.
package compose;

import adapter.ListAdapterBuilder;

import app.nortevo.ItemDiff;

import kotlin.jvm.functions.Function1;

import recycler.LifecycleAdapter;

public final class ComposeHelper {
  private ComposeHelper() {}

  public static LifecycleAdapter compose(Function1 setup) {
    ListAdapterBuilder builder = new ListAdapterBuilder();
    setup.invoke(builder);
    return new LifecycleAdapter(new ItemDiff(builder.holderFactory, builder.diffCallback), builder.binder);
  }
}
