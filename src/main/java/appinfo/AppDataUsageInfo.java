/*
 * Immutable record of one app's network usage: names, an optional icon, foreground and background
 * byte counts, a network type code and a screen time value. equals and hashCode cover every field,
 * so two records match only when all nine values match.
 */
package appinfo;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppDataUsageInfo
{
  public final String appName;
  public final String packageName;
  public final Drawable icon;
  public final long receivedBytes;
  public final long sentBytes;
  public final int networkType;
  public final long screenTime;
  public final long backgroundReceivedBytes;
  public final long backgroundSentBytes;

  public AppDataUsageInfo(String appName, String packageName, Drawable icon, long receivedBytes, long sentBytes, int networkType, long screenTime, long backgroundReceivedBytes, long backgroundSentBytes) {
    // Both names must be non-null, and the runtime check throws before any field is set; icon is
    // not checked and may be null.
    Intrinsics.checkNotNullParameter(appName, "appName");
    Intrinsics.checkNotNullParameter(packageName, "packageName");
    this.appName = appName;
    this.packageName = packageName;
    this.icon = icon;
    this.receivedBytes = receivedBytes;
    this.sentBytes = sentBytes;
    this.networkType = networkType;
    this.screenTime = screenTime;
    this.backgroundReceivedBytes = backgroundReceivedBytes;
    this.backgroundSentBytes = backgroundSentBytes;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof AppDataUsageInfo) ) return false;

    AppDataUsageInfo that = (AppDataUsageInfo) o;

    if ( !Intrinsics.areEqual( appName, that.appName ) ) return false;
    if ( !Intrinsics.areEqual( packageName, that.packageName ) ) return false;
    // Intrinsics.areEqual treats two nulls as equal, so records without an icon can still match;
    // otherwise the Drawable's own equals decides.
    if ( !Intrinsics.areEqual( icon, that.icon ) ) return false;
    if ( receivedBytes != that.receivedBytes ) return false;
    if ( sentBytes != that.sentBytes ) return false;
    if ( networkType != that.networkType ) return false;
    if ( screenTime != that.screenTime ) return false;
    if ( backgroundReceivedBytes != that.backgroundReceivedBytes ) return false;
    return backgroundSentBytes == that.backgroundSentBytes;
  }

  @Override
  public int hashCode()
  {
    int result = appName.hashCode();
    result = 31 * result + packageName.hashCode();
    // A null icon adds 0, in line with equals treating two null icons alike.
    result = 31 * result + ( icon == null ? 0 : icon.hashCode() );
    // Long.hashCode folds the high and low 32 bits together, so large byte counts still change the
    // hash.
    result = 31 * result + Long.hashCode( receivedBytes );
    result = 31 * result + Long.hashCode( sentBytes );
    result = 31 * result + networkType;
    result = 31 * result + Long.hashCode( screenTime );
    result = 31 * result + Long.hashCode( backgroundReceivedBytes );
    result = 31 * result + Long.hashCode( backgroundSentBytes );
    return result;
  }

  @Override
  public String toString()
  {
    // Lists every field; the icon prints through the Drawable's own toString, or as null.
    return "AppDataUsageInfo(appName=" + appName + ", packageName=" + packageName + ", icon=" +icon + ", receivedBytes=" + receivedBytes +
          ", sentBytes=" + sentBytes + ", networkType=" + networkType + ", screenTime=" + screenTime + ", " +
          "backgroundReceivedBytes=" + backgroundReceivedBytes + ", backgroundSentBytes=" + backgroundSentBytes + ")";
  }
}
