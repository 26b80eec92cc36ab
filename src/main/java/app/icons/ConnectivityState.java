package app.icons;

import android.net.ConnectivityManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The connectivity manager and the last known "validated internet" flag, which readers refresh
 * from the active network's capabilities before they use it.
 */
public final class ConnectivityState {
  public final ConnectivityManager connectivityManager;
  public final AtomicBoolean connected = new AtomicBoolean(false);

  public ConnectivityState(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }
}
