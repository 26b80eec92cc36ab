package app.imageloading;

import android.widget.ImageView;

import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

public final class ComposeHelper {
  private ComposeHelper() {}

  /**
   * Loads an app icon (a Drawable, a drawable resource id or an image File) into the view through
   * the app's coil image loader.
   */
  public static void setIcon(ImageView view, Object icon) {
    ImageRequest.Builder builder = new ImageRequest.Builder(view.getContext()).data(icon);
    ImageRequests_androidKt.target(builder, view);
    SingletonImageLoader.get(view.getContext()).enqueue(builder.build());
  }
}
