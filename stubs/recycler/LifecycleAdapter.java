// Stand-in for io.github.vshnv:adapt's lifecycle-aware AdaptAdapter (not served by the registry
// here): a RecyclerView adapter whose rows are created and bound by an ItemBinder, whose lists are
// diffed with the builder's comparisons, and whose view holders follow the list's lifecycle owner.
package recycler;

import adapter.ItemBinder;

import android.view.ViewGroup;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.nortevo.ItemDiff;
import app.nortevo.KindedLambda;
import app.nortevo.RecyclerViewHolder;
import app.nortevo.ViewHolderBinder;
import app.nortevo.ViewHolderItemCallback;

import java.util.List;

import sources.ViewSource;

public final class LifecycleAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
  public final ItemDiff diff;
  public final ItemBinder binder;
  public final AsyncListDiffer differ;

  public LifecycleAdapter(ItemDiff diff, ItemBinder binder) {
    this.diff = diff;
    this.binder = binder;
    this.differ = new AsyncListDiffer(this, new ViewHolderItemCallback(diff));
  }

  // Shows items; rows that stay are kept and only changed ones rebind.
  public static void setItems(LifecycleAdapter adapter, List items) {
    adapter.differ.submitList(items);
  }

  public final List getCurrentList() {
    return this.differ.getCurrentList();
  }

  @Override
  public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewSource viewSource = (ViewSource) this.binder.creator.invoke(parent);
    RecyclerViewHolder holder = new RecyclerViewHolder(viewSource.getView(),
        new ViewHolderBinder(this.binder, this.diff, viewSource), new KindedLambda(0, this.binder, viewSource));
    holder.recyclerView = RecyclerViewHolder.findRecyclerView(parent);
    holder.lifecycleOwner = ViewTreeLifecycleOwner.get(parent);
    return holder;
  }

  @Override
  public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
    holder.bind(position, this.differ.getCurrentList().get(position));
  }

  @Override
  public final int getItemCount() {
    return this.differ.getCurrentList().size();
  }
}
