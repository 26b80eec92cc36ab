/*
 * Pairs the NetworkStatsManager and UsageStatsManager so AppUsageCollector and
 * NetworkSummaryFetcher receive both services through one argument.
 */
package app.device;

import android.app.usage.NetworkStatsManager;
import android.app.usage.UsageStatsManager;

public final class StatsManagers {
    public final NetworkStatsManager networkStats;
    public final UsageStatsManager usageStats;

    public StatsManagers(NetworkStatsManager networkStatsManager, UsageStatsManager usageStatsManager) {
        this.networkStats = networkStatsManager;
        this.usageStats = usageStatsManager;
    }
}
