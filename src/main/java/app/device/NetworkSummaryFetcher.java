/*
 * Totals the received and sent bytes over the last seven days for one network type across the
 * whole device, using NetworkStatsManager.querySummary from the shared StatsManagers. create
 * copies stats and networkType and stores the coroutine scope, which the failure path uses to
 * check for cancellation before rethrowing.
 */
package app.device;

import android.app.usage.NetworkStats;

import appinfo.DataUsage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class NetworkSummaryFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final StatsManagers stats;
    public final int networkType;

    public NetworkSummaryFetcher(StatsManagers statsManagers, int networkType, Continuation continuation) {
        super(2, continuation);
        this.stats = statsManagers;
        this.networkType = networkType;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NetworkSummaryFetcher) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation2, Continuation continuation) {
        Continuation continuadtion = continuation;
        NetworkSummaryFetcher cls = new NetworkSummaryFetcher(this.stats, this.networkType, continuadtion);
        cls.scope = (CoroutineScope) continuation2;
        return cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = this.scope;
            long currentTimeMillis = System.currentTimeMillis();
            // Start of the last seven days.
            long j = currentTimeMillis - 604800 * 1000;
            try {
                long j2 = 0;
                long j3 = 0;
                // With a null subscriber id the summary returns buckets for every uid; all are
                // added, so j2 ends as total received and j3 as total sent bytes over the
                // 604,800,000 ms window.
                NetworkStats networkStats = stats.networkStats.querySummary(networkType, null, j, currentTimeMillis);
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                while (networkStats.hasNextBucket()) {
                    networkStats.getNextBucket(bucket);
                    j2 += bucket.getRxBytes();
                    j3 += bucket.getTxBytes();
                }
                networkStats.close();
                // DataUsage takes received bytes, the network type, then sent bytes, in that
                // order.
                return new DataUsage(j2, networkType, j3);
            } catch (Exception e) {
                // A cancelled coroutine surfaces as CancellationException here; otherwise the
                // original exception is rethrown, so callers never receive a partial total.
                JobKt.ensureActive(coroutineScope.getCoroutineContext());
                e.getMessage();
                throw e;
            }
        } catch (Throwable throwable) {
            // Rethrows the caught Throwable unchanged, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    // Lets checked exceptions pass through without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
