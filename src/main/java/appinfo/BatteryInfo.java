/*
 * Immutable snapshot of battery state: a float level, an integer voltage and text for temperature,
 * health, technology, capacity, charging state and charging type. Values arrive as strings from
 * the caller, and toString renders them as labelled lines.
 */
package appinfo;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfo
{

  public final float level;
  public final String temperature;
  public final int voltage;
  public final String health;
  public final String technology;
  public final String capacity;
  public final String chargingState;
  public final String chargingType;

  public BatteryInfo( float level, String temperature, int voltage, String health, String technology, String capacity,
                      String chargingState, String chargingType )
  {
    // Only temperature and capacity must be non-null; the other four strings may be null.
    Intrinsics.checkNotNullParameter( temperature, "temperature" );
    Intrinsics.checkNotNullParameter( capacity, "capacity" );

    this.level = level;
    this.temperature = temperature;
    this.voltage = voltage;
    this.health = health;
    this.technology = technology;
    this.capacity = capacity;
    this.chargingState = chargingState;
    this.chargingType = chargingType;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof BatteryInfo) ) return false;

    BatteryInfo that = (BatteryInfo) o;

    // Float.compare treats NaN levels as equal and 0.0 and -0.0 as different, consistent with
    // Float.hashCode.
    if ( Float.compare( level, that.level ) != 0 ) return false;
    if ( !Intrinsics.areEqual( temperature, that.temperature ) ) return false;
    if ( voltage != that.voltage ) return false;
    if ( !Intrinsics.areEqual( health, that.health ) ) return false;
    if ( !Intrinsics.areEqual( technology, that.technology ) ) return false;
    if ( !Intrinsics.areEqual( capacity, that.capacity ) ) return false;
    if ( !Intrinsics.areEqual( chargingState, that.chargingState ) ) return false;
    if ( !Intrinsics.areEqual( chargingType, that.chargingType ) ) return false;

    // Reached only when all eight fields match.
    return true;
  }

  @Override
  public int hashCode()
  {
    int result = Float.hashCode( level );
    result = 31 * result + temperature.hashCode();
    result = 31 * result + Integer.hashCode( voltage );
    // Objects.hashCode yields 0 for the nullable fields, while temperature and capacity are hashed
    // directly since the constructor rejects null for them.
    result = 31 * result + Objects.hashCode( health );
    result = 31 * result + Objects.hashCode( technology );
    result = 31 * result + capacity.hashCode();
    result = 31 * result + Objects.hashCode( chargingState );
    result = 31 * result + Objects.hashCode( chargingType );
    return result;
  }

  @Override
  public String toString()
  {
    // One label per line with no trailing newline; a null string field prints as null.
    return "Battery Level: " + level + "\n" +
          "Temperature: " + temperature + "\n" +
          "Voltage: " + voltage + "\n" +
          "Health: " + health + "\n" +
          "Battery Technology: " + technology + "\n" +
          "Battery Capacity: " + capacity + "\n" +
          "Charging State: " + chargingState + "\n"+
          "Charging Type: " + chargingType;
  }
}
