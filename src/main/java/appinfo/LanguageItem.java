/*
 * Immutable language choice made of a code, a display title and an int icon value.
 */
package appinfo;

public final class LanguageItem
{
  public final String code;
  public final String title;
  public final int icon;

  /**
   * Arguments come in the order code, icon, language, and the language text is stored as title.
   */
  public LanguageItem( String code, int icon, String language )
  {
    this.code = code;
    title = language;
    this.icon = icon;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( this == o ) return true;
    if ( !( o instanceof LanguageItem) ) return false;

    LanguageItem language = (LanguageItem) o;

    // code and title must be non-null, since equals and hashCode call their methods directly.
    if ( !code.equals( language.code ) ) return false;
    if ( !title.equals( language.title ) ) return false;
    return icon == language.icon;
  }

  @Override
  public int hashCode()
  {
    int result = code.hashCode();
    result = 31 * result + title.hashCode();
    result = 31 * result + icon;
    return result;
  }

  @Override
  public String toString()
  {
    return "Language(code=" + code + ", title=" + title + ", icon=" + icon + ")";
  }
}
