/*
 * Builds per-app network and foreground-time usage for the last seven days on one network type.
 * For each AppInfo in apps it resolves the package's uid through the PackageManager, sums that
 * uid's NetworkStats buckets split into untagged and tagged traffic, and sums its daily UsageStats
 * foreground time. Apps with any nonzero figure become AppDataUsageInfo entries, and the list is
 * sorted by traffic, largest first. StatsManagers supplies both system services, and create copies
 * every field so a new run works on the same inputs.
 */
package app.device;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import appinfo.AppDataUsageInfo;
import appinfo.AppInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class AppUsageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List apps;
    public final Context context;
    public final int networkType;
    public final StatsManagers stats;

    public AppUsageCollector(List list, StatsManagers svcInfo, Context context, int networkType, Continuation continuation) {
        super(2, continuation);
        this.apps = list;
        this.stats = svcInfo;
        this.context = context;
        this.networkType = networkType;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AppUsageCollector) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Ignores the scope argument; the new instance carries only apps, stats, context and
     * networkType.
     */
    @Override
    public final Continuation create(Object continuation2, Continuation continuation) {
        Continuation continuadtion = continuation;
        return new AppUsageCollector(this.apps, this.stats, this.context, this.networkType, continuadtion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long totalTimeInForeground;
        ResultKt.throwOnFailure(obj);
        // Both queries cover now minus 604800 * 1000 = 604,800,000 ms up to this instant; the
        // product is computed as int and fits below 2,147,483,647.
        long currentTimeMillis = System.currentTimeMillis();
        // Start of the last seven days.
        long j = currentTimeMillis - 604800 * 1000;
        List arrayList = new ArrayList();
        for (AppInfo appInfo : (List<AppInfo>) this.apps) {
            StatsManagers svcInfo = (StatsManagers) this.stats;
            // Reset for each app so one app's summed UsageStats never carries into the next.
            Object obj4 = null;
            Context context = this.context;
            String packageName = appInfo.packageName;
            svcInfo.getClass();
            Integer uidOrNull = null;
            // A package that is no longer installed throws NameNotFoundException, leaving
            // uidOrNull null so that app is skipped; any other exception ends the whole
            // collection.
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                uidOrNull = applicationInfo.uid;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                throw e;
            }
            if (uidOrNull != null) {
                int intValue = uidOrNull.intValue();
                NetworkStatsManager networkStatsManager = svcInfo.networkStats;
                int i = this.networkType;
                // Null subscriber id, window j to now, filtered to this app's uid.
                NetworkStats networkStats2 = networkStatsManager.queryDetailsForUid(i, null, j, currentTimeMillis, intValue);
                Intrinsics.checkNotNullExpressionValue(networkStats2, "queryDetailsForUid(...)");
                // One Bucket is reused; each getNextBucket call overwrites its fields before they
                // are added.
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                long j2 = 0;
                long j3 = 0;
                long j4 = 0;
                long j5 = 0;
                while (networkStats2.hasNextBucket()) {
                    networkStats2.getNextBucket(bucket);
                    // Tag 0 is NetworkStats.Bucket.TAG_NONE, the uid's untagged traffic, summed
                    // into j2/j3; buckets with any other tag are summed separately into j4/j5.
                    if (bucket.getTag() == 0) {
                        j2 = bucket.getRxBytes() + j2;
                        j3 = bucket.getTxBytes() + j3;
                    } else {
                        j4 += bucket.getRxBytes();
                        j5 += bucket.getTxBytes();
                    }
                }
                networkStats2.close();
                UsageStatsManager usageStatsManager = svcInfo.usageStats;
                int i2 = 0;
                // Interval 0 is INTERVAL_DAILY. The query runs again for every app, and only the
                // entries with a matching package name are summed, one per day.
                Iterable<UsageStats> e2 = usageStatsManager.queryUsageStats(i2, j, currentTimeMillis);
                Intrinsics.checkNotNullExpressionValue(e2, "queryUsageStats(...)");
                for (Object obj5 : e2) {
                    UsageStats usageStats2 = (UsageStats) obj5;
                    if (Intrinsics.areEqual(usageStats2.getPackageName(), appInfo.packageName)) {
                        // The first matching day is copied with the UsageStats copy constructor so
                        // later add calls accumulate into the copy; days with 10 and 25 minutes in
                        // foreground give 35 minutes.
                        if (obj4 == null) {
                            obj4 = new UsageStats(usageStats2);
                        } else {
                            ((UsageStats) obj4).add(usageStats2);
                        }
                    }
                }
                UsageStats usageStats3 = (UsageStats) obj4;
                if (usageStats3 != null) {
                    totalTimeInForeground = usageStats3.getTotalTimeInForeground();
                } else {
                    totalTimeInForeground = 0;
                }
                // An app with no traffic of either kind and no foreground time is left out of the
                // result.
                if (j2 > 0 || j3 > 0 || j4 > 0 || j5 > 0 || totalTimeInForeground > 0) {
                    arrayList.add(new AppDataUsageInfo(appInfo.appName, appInfo.packageName, appInfo.icon, j2, j3, this.networkType, totalTimeInForeground, j4, j5));
                }
            }
        }
        // Comparing b before a sorts descending by receivedBytes + sentBytes: totals 500 and 200
        // put the 500 entry first; sortedWith is stable, so ties keep the order of apps.
        return CollectionsKt.sortedWith(arrayList, (a, b) -> Long.compare(((AppDataUsageInfo) b).receivedBytes + ((AppDataUsageInfo) b).sentBytes, ((AppDataUsageInfo) a).receivedBytes + ((AppDataUsageInfo) a).sentBytes));
    }
}
