/*
 * Immutable menu entry pairing a title and description with a navigation target and an int icon
 * value.
 */
package appinfo;

import androidx.navigation.NavDirections;

public final class FeatureItem
{

  public final String title;
  public final String description;
  public final NavDirections navDirection;
  public final int icon;

  public FeatureItem( String title, String description, NavDirections navDirection, int icon )
  {
    this.title = title;
    this.description = description;
    this.navDirection = navDirection;
    this.icon = icon;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof FeatureItem) ) return false;

    FeatureItem feature = (FeatureItem) o;

    // Calls equals directly on title, description and navDirection, so all three must be non-null
    // on this instance; navigation targets compare by their own equals.
    if ( !title.equals( feature.title ) ) return false;
    if ( !description.equals( feature.description ) ) return false;
    if ( !navDirection.equals( feature.navDirection ) ) return false;
    return icon == feature.icon;
  }

  @Override
  public int hashCode()
  {
    // Hashes the same four fields in the order that equals checks them.
    int result = title.hashCode();
    result = 31 * result + description.hashCode();
    result = 31 * result + navDirection.hashCode();
    result = 31 * result + icon;
    return result;
  }

  @Override
  public String toString()
  {
    // Prints under the label Feature rather than the class name.
    return "Feature(title=" + title + ", description=" + description + ", " +
          "navDirection=" + navDirection + ", icon=" + icon + ")";
  }
}
