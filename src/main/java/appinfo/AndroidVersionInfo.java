/*
 * Immutable pairing of a version string with an int icon value, compared and hashed on both
 * fields.
 */
package appinfo;

public final class AndroidVersionInfo
{
  public final String version;
  public final int icon;

  public AndroidVersionInfo( String version, int icon )
  {
    this.version = version;
    this.icon = icon;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof AndroidVersionInfo) ) return false;

    AndroidVersionInfo that = (AndroidVersionInfo) o;

    if ( !version.equals( that.version ) ) return false;
    return icon == that.icon;
  }

  @Override
  public int hashCode()
  {
    // Uses the usual 31 multiplier; version "A" (hash 65) with icon 2 gives 31*65+2 = 2017.
    // version must be non-null here and in equals.
    int result = version.hashCode();
    result = 31 * result + icon;
    return result;
  }

  @Override
  public String toString()
  {
    return "AndroidVersionInfo(version=" + version + ", icon=" + icon + ")";
  }
}
