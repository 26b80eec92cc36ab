/*
 * BaseFuture subclass owned by a WeakCompleterFuture; it builds its pending description from the
 * owner's weakly held completer.
 */
package future;

public final class FutureDescriber extends BaseFuture
{
  public final WeakCompleterFuture owner;

  public FutureDescriber( WeakCompleterFuture owner )
  {
    this.owner = owner;
  }

  @Override
  public final String pendingToString()
  {
    Completer completer = (FutureCompleter) owner.completerRef.get();

    // the owning future holds its completer only weakly
    if ( completer == null ) return "Completer object has been garbage collected, future will fail soon";

    // Otherwise shows the completer's tag in brackets, for example tag=[load].
    return "tag=[" + completer.tag + "]";
  }
}
