// Stand-in for io.github.vshnv:adapt's AdaptScope (not served by the registry here): what the
// setup of ComposeHelper.compose fills in.
package adapter;

import kotlin.jvm.functions.Function2;

public final class ListAdapterBuilder<T, V> {
  // Tells whether two items are the same entry (adapt's itemEquals); plain equals unless set.
  public Function2 holderFactory = ListAdapterBuilder::same;
  // Tells whether a same entry shows the same content (adapt's contentEquals).
  public Function2 diffCallback = ListAdapterBuilder::same;
  // Creates and binds the rows.
  public ItemBinder binder;

  private static Object same(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
