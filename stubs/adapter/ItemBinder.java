// Stand-in for io.github.vshnv:adapt's Bindable (create { } .bind { }), not served by the registry
// here: creates a row's view source and binds an item to it.
package adapter;

import app.nortevo.KindedLambda;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ListBinding;
import bindings.ViewFactory;

import kotlin.jvm.functions.Function1;

import sources.ViewSource;

public final class ItemBinder extends ListBinding implements ViewFactory {
  // (ViewGroup parent) -> ViewSource of a new row.
  public final Function1 creator;

  public ItemBinder(Function1 creator) {
    this.creator = creator;
  }

  public final ItemBinder addBindListener(Function1 bind) {
    this.child = new KindedLambda(1, bind, this);
    return this;
  }

  @Override
  public final Object create(RecyclerView.ViewHolder holder, Object data, ViewSource viewSource) {
    return new BoundItem(data, viewSource.getBinding(), holder);
  }
}
