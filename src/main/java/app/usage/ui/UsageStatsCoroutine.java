/*
 * Computes each package's share of total foreground time over a look-back window chosen by the
 * period. It then walks the raw usage events of a matching window and keeps the foreground and
 * background events of packages that have a launch intent, tagging each with its package's share.
 * invoke makes a fresh copy through create and runs its body at once, so every run starts from the
 * stored period and fragment. Events are skipped once the fragment's view is no longer alive.
 */
package app.usage.ui;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;

import appinfo.AppEvent;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.NoWhenBranchMatchedException;

import com.example.softwareupdate.ui.appusage.AppUsageFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Loads the usage events of the selected period and converts them into {@link AppEvent}s.
 */
public final class UsageStatsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsagePeriod period;
    public final AppUsageFragment fragment;

    public UsageStatsCoroutine(UsagePeriod usagePeriod, AppUsageFragment appUsageFragment, Continuation continuation) {
        super(2, continuation);
        this.period = usagePeriod;
        this.fragment = appUsageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope goes only to create, which ignores it; the body runs on the new instance with
        // the given continuation.
        return ((UsageStatsCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UsageStatsCoroutine(this.period, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        long eventsStart = currentTimeMillis;
        // Window lengths in milliseconds: ordinal 0 steps back 86400000 (one day), 1 steps back
        // 604800000 (7 days) and 2 steps back 2592000000 (30 days). The last needs a long literal
        // because it exceeds the int range.
        int i = this.period.ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    eventsStart -= 2592000000L;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                eventsStart -= 604800000;
            }
        } else {
            eventsStart -= 86400000;
        }
        AppUsageFragment appUsageFragment = this.fragment;
        UsageEvents queryEvents = ((UsageStatsManager) appUsageFragment.getSettings().usageStatsManager.getValue()).queryEvents(eventsStart, currentTimeMillis);
        ArrayList arrayList = new ArrayList();
        // One Event instance is refilled by each getNextEvent call, so its fields are copied into
        // an AppEvent before the next event overwrites them.
        UsageEvents.Event event = new UsageEvents.Event();
        // The stats window is recomputed from a second clock reading, so it may end slightly later
        // than the events window.
        long currentTimeMillis3 = System.currentTimeMillis();
        long statsStart = currentTimeMillis3;
        int i2 = this.period.ordinal();
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 == 2) {
                    statsStart -= 2592000000L;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                statsStart -= 604800000;
            }
        } else {
            statsStart -= 86400000;
        }
        List<UsageStats> queryUsageStats = ((UsageStatsManager) appUsageFragment.getSettings().usageStatsManager.getValue()).queryUsageStats(UsageStatsManager.INTERVAL_BEST, statsStart, currentTimeMillis3);
        if (queryUsageStats == null) {
            queryUsageStats = (List) EmptyList.INSTANCE;
        } else {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : queryUsageStats) {
                UsageStats usageStats = (UsageStats) obj2;
                // Keeping only positive foreground times makes the total positive whenever any
                // entry remains, so the division below never divides by zero.
                if (usageStats.getTotalTimeInForeground() > 0) {
                    arrayList2.add(obj2);
                }
            }
            queryUsageStats = arrayList2;
        }
        double d5 = 0.0d;
        for (UsageStats usageStats2 : queryUsageStats) {
            d5 += usageStats2.getTotalTimeInForeground();
        }

        // Sizes the map from the list's size, or 10 if the size is unknown, with a floor of 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(queryUsageStats, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (UsageStats usageStats3 : queryUsageStats) {
            // Share of total foreground time in percent: 30 min out of 120 min gives 25.0; a
            // package listed twice gets the sum of its shares.
            double totalTimeInForeground = (usageStats3.getTotalTimeInForeground() / d5) * 100;
            totalTimeInForeground += (Double) linkedHashMap.getOrDefault(usageStats3.getPackageName(), 0.0d);
            linkedHashMap.put(usageStats3.getPackageName(), totalTimeInForeground);
        }
        while (queryEvents.hasNextEvent()) {
            queryEvents.getNextEvent(event);
            // Types 1 and 2 are the UsageEvents.Event constants ACTIVITY_RESUMED and
            // ACTIVITY_PAUSED, also named MOVE_TO_FOREGROUND and MOVE_TO_BACKGROUND; all other
            // event types are skipped.
            if (event.getEventType() == 1 || event.getEventType() == 2) {
                AppUsageFragment appUsageFragment2 = this.fragment;

                // Skips the event once the view is gone, because the launch-intent check below
                // needs the fragment's context.
                if (!appUsageFragment2.isViewAlive())
                    continue;
                String packageName2 = event.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName2, "getPackageName(...)");

                // Filters out apps that don't have a launch intent.
                if ((appUsageFragment2.isViewAlive() ? appUsageFragment2.requireContext().getPackageManager().getLaunchIntentForPackage(packageName2) : null) != null) {
                    String packageName3 = event.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName3, "getPackageName(...)");

                    // A package with events but no positive foreground time in the stats gets a
                    // share of 0.0.
                    Double storedPercent = (Double) linkedHashMap.get(event.getPackageName());
                    double usagePercent = storedPercent != null ? storedPercent : 0.0;

                    arrayList.add(new AppEvent(packageName3, event.getTimeStamp(), event.getEventType(), event.getClassName(), usagePercent));
                }
            }
        }
        // The list keeps the order in which the events were returned, with one entry per kept
        // event.
        return arrayList;
    }
}
