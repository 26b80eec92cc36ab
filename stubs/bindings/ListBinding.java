// Stand-in for the inner state of io.github.vshnv:adapt's Bindable (not served by the registry
// here): the row bind function built by adapter.ItemBinder, and the lifecycle-renew hook.
package bindings;

import app.nortevo.KindedLambda;

import sessions.SessionContext;

public abstract class ListBinding {
  // (holder, data, viewSource) -> hands the bound item to the bind listener; null until one is added.
  public KindedLambda child;
  // Hook run when a row gets a new lifecycle; none of the app's lists sets one.
  public SessionContext context;
}
