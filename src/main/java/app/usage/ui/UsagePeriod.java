/*
 * Three periods whose ordinals select the look-back windows and titles.
 */
package app.usage.ui;

public enum UsagePeriod {
  TODAY,
  LAST_WEEK,
  LAST_MONTH
}
