/*
 * Coroutine body that returns a new StatFs for the partition at Environment.getDataDirectory(),
 * from which internal storage block counts and sizes can be read.
 */
package app.device;

import android.os.Environment;
import android.os.StatFs;

import j4.p_2;

import v4.t_2;

public final class DataPartitionStatFs extends b4.h implements p_2 {
    public DataPartitionStatFs(int arity, Z3.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        // g builds a fresh instance through j and runs m on it directly.
        return ((DataPartitionStatFs) j((Z3.c_2) continuation, (t_2) coroutineScope)).m(V3.k_2.a);
    }

    @Override
    public final Z3.c_2 j(Z3.c_2 continuation, Object continuation2) {
        return new DataPartitionStatFs(2, continuation);
    }

    @Override
    public final Object m(Object obj) {
        N4.l_2.G(obj);
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
