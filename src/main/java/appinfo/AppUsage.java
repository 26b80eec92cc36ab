/*
 * Usage summary for one app: fixed package and app name plus mutable time text, battery usage,
 * class name, last-used timestamp and a usage percentage that starts at 0. Equality covers all
 * seven fields, while toString prints a labelled block of only five.
 */
package appinfo;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AppUsage
{
  public final String packageName;
  public final String appName;
  public String timeUsage;
  public float batteryUsage;
  public String className;
  public long lastUsed;
  public float usagePercentage;

  public AppUsage( String packageName, String appName, String timeUsage, float batteryUsags, String className,
                   long lastUsedTimeStamp )
  {
    // appName and timeUsage must be non-null; packageName is not checked here, but hashCode
    // dereferences it.
    Intrinsics.checkNotNullParameter( appName, "appName" );
    Intrinsics.checkNotNullParameter( timeUsage, "timeUsage" );

    this.packageName = packageName;
    this.appName = appName;
    this.timeUsage = timeUsage;
    batteryUsage = batteryUsags;
    this.className = className;
    lastUsed = lastUsedTimeStamp;
    // usagePercentage has no constructor argument and is left for callers to set.
    usagePercentage = 0.0f;

  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof AppUsage) ) return false;

    AppUsage appUsage = (AppUsage) o;

    if ( !Intrinsics.areEqual( this.packageName, appUsage.packageName ) ) return false;
    if ( !Intrinsics.areEqual( appName, appUsage.appName ) ) return false;
    if ( !Intrinsics.areEqual( timeUsage, appUsage.timeUsage ) ) return false;
    // Float.compare keeps NaN equal to itself and separates 0.0 from -0.0, matching
    // Float.hashCode.
    if ( Float.compare( batteryUsage, appUsage.batteryUsage ) != 0 ) return false;
    if ( !Intrinsics.areEqual( this.className, appUsage.className ) ) return false;
    if ( lastUsed != appUsage.lastUsed ) return false;
    return Float.compare( usagePercentage, appUsage.usagePercentage ) == 0;
  }

  @Override
  public int hashCode()
  {
    int result = packageName.hashCode();
    result = 31 * result + appName.hashCode();
    result = 31 * result + timeUsage.hashCode();
    result = 31 * result + Float.hashCode( batteryUsage );
    result = 31 * result + Objects.hashCode( className );
    result = 31 * result + Long.hashCode( lastUsed );
    result = 31 * result + Float.hashCode( usagePercentage );
    return result;
  }

  @Override
  public String toString()
  {
    // Starts with two newlines, so entries printed one after another are split by a blank line,
    // and puts a percent sign after batteryUsage.
    return "\n\n" +
          "App Name: " + appName + "\n" +
          "Package: " + packageName + "\n" +
          "Time Usage: " + timeUsage + "\n" +
          "Battery Usage: " + batteryUsage + "%\n" +
          "Class: " + className;
  }
}
