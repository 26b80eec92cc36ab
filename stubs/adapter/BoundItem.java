// Stand-in for io.github.vshnv:adapt's BindScope (not served by the registry here): the item being
// bound, its row binding and the row's view holder.
package adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class BoundItem<T, V> {
  public final T item;
  public final V binding;
  public final RecyclerView.ViewHolder holder;

  public BoundItem(T item, V binding, RecyclerView.ViewHolder holder) {
    this.item = item;
    this.binding = binding;
    this.holder = holder;
  }
}
