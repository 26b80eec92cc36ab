/*
 * Future for a FutureCompleter that reaches the completer only through a WeakReference and passes
 * listeners, waiting, completion checks and printing on to its FutureDescriber. Cancelling through
 * it also clears the completer's state when the completer can still be reached.
 */
package future;

import concurrent.ListenerFuture;
import concurrent.MultiTaskRunnable;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakCompleterFuture implements ListenerFuture
{

  /**
   * The describer holds the result state and gets this future so it can read completerRef for its
   * text.
   */
  public final FutureDescriber describer = new FutureDescriber( this );
  public final WeakReference completerRef;

  public WeakCompleterFuture( FutureCompleter completer )
  {
    completerRef = new WeakReference( completer );
  }

  @Override
  public final void addListener( MultiTaskRunnable listener, Executor executor )
  {
    describer.addListener( listener, executor );
  }

  @Override
  public final boolean cancel( boolean mayInterruptIfRunning )
  {
    // The completer is read before cancelling so a collected one is skipped; its fields are
    // cleared only when the cancel succeeded.
    FutureCompleter completer = (FutureCompleter) completerRef.get();

    boolean cancelled = describer.cancel( mayInterruptIfRunning );
    if ( cancelled && completer != null )
    {
      // release the completer's state and complete its cancellation future
      completer.tag = null;
      completer.result = null;
      completer.setter.set( null );
    }

    return cancelled;
  }

  @Override
  public final Object get() throws InterruptedException
  {
    return describer.get();
  }

  @Override
  public final boolean isCancelled()
  {
    // Reads the describer's stored value directly rather than asking the describer, and is true
    // only when that value is a CancelledValue.
    return describer.value instanceof CancelledValue;
  }

  @Override
  public final boolean isDone()
  {
    return describer.isDone();
  }

  @Override
  public final String toString()
  {
    return describer.toString();
  }

  @Override
  public final Object get( long timeout, TimeUnit unit ) throws InterruptedException, TimeoutException
  {
    return describer.get( timeout, unit );
  }
}
