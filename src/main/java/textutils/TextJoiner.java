package textutils;

/**
 * Appends a separator and a last part to a builder and returns the joined text.
 */
public final class TextJoiner {
  private TextJoiner() {}

  public static String join(StringBuilder builder, String separator, String last) {
    return builder.append(separator).append(last).toString();
  }
}
