/*
 * Immutable received and sent byte counts for one network type, with their sum and value equality.
 */
package appinfo;

public final class DataUsage
{
  public final long receivedBytes;
  public final long sentBytes;
  public final int networkType;

  /**
   * Arguments come as received, network type, sent, not in field order, so swapping the two longs
   * mixes up the counts without any error.
   */
  public DataUsage( long receivedBytes, int networkType, long sentBytes )
  {
    this.receivedBytes = receivedBytes;
    this.sentBytes = sentBytes;
    this.networkType = networkType;
  }

  public final long totalBytes()
  {
    // For example, 1000 received and 250 sent give 1250.
    return receivedBytes + sentBytes;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof DataUsage) ) return false;

    DataUsage dataUsage = (DataUsage) o;

    if ( receivedBytes != dataUsage.receivedBytes ) return false;
    if ( sentBytes != dataUsage.sentBytes ) return false;
    return networkType == dataUsage.networkType;
  }

  @Override
  public int hashCode()
  {
    // Hashes in field order: received, sent, then type.
    int result = Long.hashCode( receivedBytes );
    result = 31 * result + Long.hashCode( sentBytes );
    result = 31 * result + networkType;
    return result;
  }

  @Override
  public String toString()
  {
    return "DataUsage(receivedBytes=" + receivedBytes + ", sentBytes=" + sentBytes + ", networkType=" + networkType +
          ")";
  }
}
