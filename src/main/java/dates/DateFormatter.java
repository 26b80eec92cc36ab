package dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds with a SimpleDateFormat pattern in the default locale.
 */
public final class DateFormatter {
  private DateFormatter() {}

  public static String format(String pattern, long millis) {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
  }
}
