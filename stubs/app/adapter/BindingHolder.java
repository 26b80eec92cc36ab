// Stand-in for io.github.vshnv:adapt's ViewSource.BindingViewSource (not served by the registry
// here): a view binding and the function that gives its root view.
package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import sources.ViewSource;

public final class BindingHolder extends ViewSource {
  public final Object binding;
  public final Function1 rootGetter;

  public BindingHolder(Object binding, Function1 rootGetter) {
    this.binding = binding;
    this.rootGetter = rootGetter;
  }

  @Override
  public final View getView() {
    return (View) this.rootGetter.invoke(this.binding);
  }

  @Override
  public final Object getBinding() {
    return this.binding;
  }
}
