/*
 * Mutable description of an installed app: package and display names, optional icon, version name
 * and code, system flag, size text and install time. It starts from defaults and callers fill the
 * public fields afterwards; equals and hashCode read the current values of all eight fields.
 */
package appinfo;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo
{
  public String packageName;
  public String appName;
  public Drawable icon;
  public String versionName;
  public long versionCode;
  public boolean isSystemApp;
  public String size;
  public long installDate;

  public AppInfo()
  {
    // installDate defaults to the wall-clock time in milliseconds at construction, so two default
    // instances made in different milliseconds are unequal.
    long systemTime = System.currentTimeMillis();

    // String fields start as empty text rather than null, and versionCode at -1, so hashCode works
    // on a fresh instance.
    packageName = "";
    appName = "";
    icon = null;
    versionName = "";
    versionCode = -1;
    isSystemApp = false;
    size = "";
    installDate = systemTime;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof AppInfo) ) return false;

    AppInfo appInfo = (AppInfo) o;

    if ( !Intrinsics.areEqual( packageName, appInfo.packageName ) ) return false;
    if ( !Intrinsics.areEqual( appName, appInfo.appName ) ) return false;
    if ( !Intrinsics.areEqual( icon, appInfo.icon ) ) return false;
    if ( !Intrinsics.areEqual( versionName, appInfo.versionName ) ) return false;
    if ( versionCode != appInfo.versionCode ) return false;
    if ( isSystemApp != appInfo.isSystemApp ) return false;
    if ( !Intrinsics.areEqual( size, appInfo.size ) ) return false;
    return installDate == appInfo.installDate;
  }

  @Override
  public int hashCode()
  {
    // Reassigning any of the four string fields to null makes this throw; because fields are
    // mutable, changing one after the object is put in a hash set changes its hash.
    int result = packageName.hashCode();
    result = 31 * result + appName.hashCode();
    result = 31 * result + ( icon == null ? 0 : icon.hashCode() );
    result = 31 * result + versionName.hashCode();
    result = 31 * result + Long.hashCode( versionCode );
    result = 31 * result + Boolean.hashCode( isSystemApp );
    result = 31 * result + size.hashCode();
    result = 31 * result + Long.hashCode( installDate );
    return result;
  }

  @Override
  public String toString()
  {
    return "AppInfo(packageName=" + packageName + ", appName=" + appName + ", icon=" + icon + ", versionName=" +
          versionName + ", versionCode=" + versionCode + ", isSystemApp=" + isSystemApp + ", size=" + size + ", " +
          "installDate=" + installDate + ")";
  }
}
