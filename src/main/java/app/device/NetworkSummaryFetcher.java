package app.device;

import android.app.usage.NetworkStats;

import appinfo.DataUsage;

import j4.p_2;

import v4.t_2;
import v4.w_2;

/**
 * Totals received and sent bytes over every bucket for networkType in the last seven days.
 */
public final class NetworkSummaryFetcher extends b4.h implements p_2 {
    public t_2 scope;
    public final StatsManagers stats;
    public final int networkType;

    public NetworkSummaryFetcher(StatsManagers statsManagers, int networkType, Z3.c_2 continuation) {
        super(2, continuation);
        this.stats = statsManagers;
        this.networkType = networkType;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((NetworkSummaryFetcher) j((Z3.c_2) continuation, (t_2) coroutineScope)).m(V3.k_2.a);
    }

    @Override
    public final Z3.c_2 j(Z3.c_2 continuation, Object continuation2) {
        Z3.c_2 continuadtion = continuation;
        NetworkSummaryFetcher cls = new NetworkSummaryFetcher(this.stats, this.networkType, continuadtion);
        // The scope is kept because m() reads it, but only in the failure path.
        cls.scope = (t_2) continuation2;
        return cls;
    }

    @Override
    public final Object m(Object obj) {
        try {
            N4.l_2.G(obj);
            t_2 coroutineScope = this.scope;
            // The window is now minus 604,800,000 ms, which still fits in int before widening.
            long currentTimeMillis = System.currentTimeMillis();
            // Start of the last seven days.
            long j = currentTimeMillis - 604800 * 1000;
            try {
                long j2 = 0;
                long j3 = 0;
                // A null subscriber id is passed for every query.
                NetworkStats networkStats = stats.networkStats.querySummary(networkType, null, j, currentTimeMillis);
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                while (networkStats.hasNextBucket()) {
                    networkStats.getNextBucket(bucket);
                    j2 += bucket.getRxBytes();
                    j3 += bucket.getTxBytes();
                }
                networkStats.close();
                // Argument order is received bytes, networkType, then sent bytes.
                return new DataUsage(j2, networkType, j3);
            } catch (Exception e) {
                w_2.e(coroutineScope.m());
                e.getMessage();
                // Rethrown unchanged after the scope call.
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Lets checked exceptions pass through without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
