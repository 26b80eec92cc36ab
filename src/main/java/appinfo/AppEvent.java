/*
 * Immutable record of one app event: package, timestamp, integer event type, class name and a
 * battery usage percentage, with value equality over all five fields.
 */
package appinfo;

import kotlin.jvm.internal.Intrinsics;

public final class AppEvent
{
  public final String packageName;
  public final long timeStamp;
  public final int eventType;
  public final String className;
  public final double batteryUsagePercentage;

  public AppEvent( String packageName, long timeStamp, int eventType, String className, double batteryUsagePercentage )
  {
    this.packageName = packageName;
    this.timeStamp = timeStamp;
    this.eventType = eventType;
    this.className = className;
    this.batteryUsagePercentage = batteryUsagePercentage;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof AppEvent) ) return false;

    AppEvent appEvent = (AppEvent) o;

    if ( !Intrinsics.areEqual( packageName, appEvent.packageName ) ) return false;
    if ( timeStamp != appEvent.timeStamp ) return false;
    if ( eventType != appEvent.eventType ) return false;
    if ( !Intrinsics.areEqual( className, appEvent.className ) ) return false;
    // Double.compare rather than == makes NaN equal to NaN and tells 0.0 from -0.0, which keeps
    // equals in line with Double.hashCode.
    return Double.compare( batteryUsagePercentage, appEvent.batteryUsagePercentage ) == 0;
  }

  @Override
  public int hashCode()
  {
    // packageName must be non-null for hashing, while className may be null and then adds 0.
    int result = packageName.hashCode();
    // timeStamp and eventType feed the 31-based chain in the same order that equals checks them.
    result = 31 * result + Long.hashCode( timeStamp );
    result = 31 * result + eventType;
    result = 31 * result + ( className == null ? 0 : className.hashCode() );
    result = 31 * result + Double.hashCode( batteryUsagePercentage );
    return result;
  }

  @Override
  public String toString()
  {
    return "AppEvent(packageName=" + packageName + ", timeStamp=" + timeStamp + ", eventType=" + eventType +
          ", className=" + className + ", batteryUsagePercentage=" + batteryUsagePercentage + ")";
  }
}
