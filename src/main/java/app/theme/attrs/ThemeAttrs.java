/*
 * Holds twelve integer ids in one public static array; the class is abstract, so it cannot be
 * instantiated directly.
 */
package app.theme.attrs;

public abstract class ThemeAttrs {
  public static final int[] attributeIds = {
    16842948, 16842987, 16842993, 2130903522, 2130903523, 2130903524, 2130903525,
        2130903526, 2130903695, 2130904033, 2130904094, 2130904109
  };
}
