/*
 * A coroutine body run as a two-argument suspend function: invoke makes a fresh copy through
 * create and starts it with invokeSuspend, and create copies only the fragment. On first entry it
 * hands the fragment's period to UsageStatsCoroutine on the IO dispatcher. On resume the event
 * list arrives as result. Folding it fills three maps keyed by package name, then writes
 * elapsedMillis, usageItems and the adapter's items on the fragment before FilterSheetUpdater kind
 * 1 runs.
 */
package appusage;

import app.usage.ui.FilterSheetUpdater;
import app.usage.ui.UsageStatsCoroutine;

import appinfo.AppEvent;
import appinfo.AppUsage;

import com.example.softwareupdate.ui.appusage.AppUsageFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import recycler.LifecycleAdapter;

/**
 * Reads the usage events of the fragment's period off the main thread, adds up each app's
 * foreground time from its resume (1) and pause (2) events, and shows one row per app, most used
 * first. Then the sheet closes and the wait dialog goes.
 */
public final class LoadUsageTask extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * 0 before the IO read starts, 1 once it has been started, so a resumed call skips straight to
   * the fold.
   */
  public int label;
  public final AppUsageFragment fragment;

  public LoadUsageTask(AppUsageFragment fragment, Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((LoadUsageTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new LoadUsageTask(this.fragment, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    AppUsageFragment fragment = this.fragment;
    // First entry: rethrow any failure passed in, and set label before the call so a later resume
    // takes the else branch.
    if (this.label == 0) {
      ResultKt.throwOnFailure(result);
      this.label = 1;
      result = BuildersKt.withContext(Dispatchers.getIO(), new UsageStatsCoroutine(fragment.period, fragment, null), this);
      // If withContext suspended, return the marker; the event list comes later through a second
      // invokeSuspend call with label 1.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        return result;
      }
    } else {
      // Resume path: a failed IO read is rethrown here instead of being folded.
      ResultKt.throwOnFailure(result);
    }
    // The view may be gone by the time the events arrive; nothing is shown then.
    if (!fragment.isViewAlive()) {
      return Unit.INSTANCE;
    }
    // rows keeps first-seen order until the sort, times holds each package's summed milliseconds,
    // and resumedAt holds the open resume timestamp.
    LinkedHashMap<String, AppUsage> rows = new LinkedHashMap<>();
    HashMap<String, Long> times = new HashMap<>();
    HashMap<String, Long> resumedAt = new HashMap<>();
    long total = 0;
    for (Object o : (List) result) {
      AppEvent event = (AppEvent) o;
      AppUsage row = rows.get(event.packageName);
      if (row == null) {
        // The battery percentage is taken from a package's first event only; className and
        // lastUsed are overwritten by every later event.
        row = new AppUsage(event.packageName, AppUsageFragment.getAppLabel(fragment, event.packageName), "",
            (float) event.batteryUsagePercentage, event.className, event.timeStamp);
        rows.put(event.packageName, row);
        times.put(event.packageName, 0L);
      }
      row.className = event.className;
      row.lastUsed = event.timeStamp;
      // Every event type other than 1 takes the closing branch.
      if (event.eventType == 1) {
        resumedAt.put(event.packageName, event.timeStamp);
      } else {
        // A pause without an earlier resume in the window adds nothing.
        Long start = resumedAt.remove(event.packageName);
        if (start != null) {
          // Example: a resume at 1000 and a pause at 4000 add 3000 ms to the app and to total; a
          // resume at 5000 with no later pause in the list adds nothing.
          long time = event.timeStamp - start;
          times.put(event.packageName, times.get(event.packageName) + time);
          total += time;
        }
      }
    }
    fragment.elapsedMillis = total;
    ArrayList<AppUsage> items = new ArrayList<>(rows.values());
    for (AppUsage row : items) {
      long time = times.get(row.packageName);
      row.timeUsage = AppUsageFragment.formatDuration(fragment, time);
      // Example: 3000 of 12000 ms gives 25.0; a total of 0 gives 0 to avoid dividing by zero.
      row.usagePercentage = total > 0 ? time * 100f / total : 0f;
    }
    // Descending by summed time; Collections.sort is stable, so ties keep first-seen order.
    Collections.sort(items, (a, b) -> Long.compare(times.get(b.packageName), times.get(a.packageName)));
    fragment.usageItems = items;
    LifecycleAdapter.setItems((LifecycleAdapter) fragment.adapter.getValue(), items);
    new FilterSheetUpdater(fragment, 1).invoke();
    return Unit.INSTANCE;
  }
}
