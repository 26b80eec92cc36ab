package app.adapter;

import appinfo.FeatureItem;

import kotlin.jvm.functions.Function2;

/**
 * Comparisons of the home feature list: kind 3 tells the same card (same title), kind 4 the same
 * content (all fields equal).
 */
public final class HomeAdapterCallbacks implements Function2 {
  public final int kind;

  public HomeAdapterCallbacks(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    FeatureItem item = (FeatureItem) first;
    FeatureItem other = (FeatureItem) second;
    if (this.kind == 3) {
      return item.title.equals(other.title);
    }
    return item.equals(other);
  }
}
