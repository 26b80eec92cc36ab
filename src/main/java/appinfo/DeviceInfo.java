/*
 * Immutable device profile that combines caller-supplied text (version name, release date, RAM and
 * storage totals and free amounts, device id, hardware, resolution) with manufacturer, model and
 * OS release read from android.os.Build when the object is built. equals and hashCode cover all
 * twelve fields; toString prints a labelled summary that joins manufacturer and model into one
 * device name.
 */
package appinfo;

import android.os.Build;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo
{
  public final String versionName;
  public final String releaseDate;
  public final String totalRam;
  public final String availableRam;
  public final String totalStorage;
  public final String availableStorage;
  public final String deviceId;
  public final String hardware;
  public final String resolution;
  public final String manufacturer;
  public final String model;
  public final String osVersion;

  public DeviceInfo( String versionName, String releaseDate, String totalRam, String availableRam, String totalStorage,
                     String availableStorage, String deviceId, String hardware, String resolution )
  {
    // The Build values are read first so they go through the same null checks as the arguments
    // below.
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    String osVersion = Build.VERSION.RELEASE;

    // Every argument except deviceId and hardware must be non-null; the checks throw before any
    // field is assigned.
    Intrinsics.checkNotNullParameter( versionName, "versionName" );
    Intrinsics.checkNotNullParameter( releaseDate, "releaseDate" );
    Intrinsics.checkNotNullParameter( totalRam, "totalRam" );
    Intrinsics.checkNotNullParameter( availableRam, "availableRam" );
    Intrinsics.checkNotNullParameter( totalStorage, "totalStorage" );
    Intrinsics.checkNotNullParameter( availableStorage, "availableStorage" );
    Intrinsics.checkNotNullParameter( resolution, "resolution" );
    // A null Build.MANUFACTURER or Build.MODEL makes construction fail, whereas a null OS release
    // falls back to "Unknown" on the next line.
    Intrinsics.checkNotNullParameter( manufacturer, "manufacturer" );
    Intrinsics.checkNotNullParameter( model, "model" );
    if ( osVersion == null ) osVersion = "Unknown";

    this.versionName = versionName;
    this.releaseDate = releaseDate;
    this.totalRam = totalRam;
    this.availableRam = availableRam;
    this.totalStorage = totalStorage;
    this.availableStorage = availableStorage;
    this.deviceId = deviceId;
    this.hardware = hardware;
    this.resolution = resolution;
    this.manufacturer = manufacturer;
    this.model = model;
    this.osVersion = osVersion;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof DeviceInfo) ) return false;

    DeviceInfo that = (DeviceInfo) o;

    // Strings compare by content through Intrinsics.areEqual, which also treats two nulls as
    // equal.
    if ( !Intrinsics.areEqual( versionName, that.versionName ) ) return false;
    if ( !Intrinsics.areEqual( releaseDate, that.releaseDate ) ) return false;
    if ( !Intrinsics.areEqual( totalRam, that.totalRam ) ) return false;
    if ( !Intrinsics.areEqual( availableRam, that.availableRam ) ) return false;
    if ( !Intrinsics.areEqual( totalStorage, that.totalStorage ) ) return false;
    if ( !Intrinsics.areEqual( availableStorage, that.availableStorage ) ) return false;
    if ( !Intrinsics.areEqual( deviceId, that.deviceId ) ) return false;
    if ( !Intrinsics.areEqual( hardware, that.hardware ) ) return false;
    if ( !Intrinsics.areEqual( resolution, that.resolution ) ) return false;
    if ( !Intrinsics.areEqual( manufacturer, that.manufacturer ) ) return false;
    if ( !Intrinsics.areEqual( model, that.model ) ) return false;
    if ( !Intrinsics.areEqual( osVersion, that.osVersion ) ) return false;

    return true;
  }

  @Override
  public int hashCode()
  {
    int result = versionName.hashCode();
    result = 31 * result + releaseDate.hashCode();
    result = 31 * result + totalRam.hashCode();
    result = 31 * result + availableRam.hashCode();
    result = 31 * result + totalStorage.hashCode();
    result = 31 * result + availableStorage.hashCode();
    // deviceId and hardware may be null and then add 0; the other ten fields are hashed directly
    // because the constructor guarantees them non-null.
    result = 31 * result + Objects.hashCode( deviceId );
    result = 31 * result + Objects.hashCode( hardware );
    result = 31 * result + resolution.hashCode();
    result = 31 * result + manufacturer.hashCode();
    result = 31 * result + model.hashCode();
    result = 31 * result + osVersion.hashCode();
    return result;
  }

  @Override
  public String toString()
  {
    // Joins the two with a space, e.g. manufacturer "M" and model "X1" give "M X1".
    String deviceName = manufacturer + " " + model;

    // resolution is left out of this text though it counts for equality, and the result ends with
    // a newline after the hardware line.
    return "OS Version: " + osVersion + "\n" +
          "Version Codename: " + versionName + "\n" +
          "Release Date: " + releaseDate + "\n" +
          "Device Name: " + deviceName + "\n" +
          "Total Ram: " + totalRam + "\n" +
          "Available Ram: " + availableRam + "\n" +
          "Total Storage: " + totalStorage + "\n" +
          "Available Storage: " + availableStorage + "\n" +
          "DeviceId: " + deviceId + "\n" +
          "Hardware: " + hardware + "\n";
  }
}
