package core;

/**
 * Title and description shown for one Android version on its detail screen.
 */
public final class VersionDetails {
  public final String title;
  public final String description;

  public VersionDetails(String title, String description) {
    this.title = title;
    this.description = description;
  }
}
