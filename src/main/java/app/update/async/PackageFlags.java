package app.update.async;

import android.content.pm.PackageManager;

/**
 * The API 33 flag objects for the package queries; the older int overloads take the same flags.
 */
public final class PackageFlags {
  private PackageFlags() {}

  public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
    return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
  }

  public static PackageManager.PackageInfoFlags packageInfoFlags() {
    return PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES);
  }
}
