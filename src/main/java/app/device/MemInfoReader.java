/*
 * Reads the device's total RAM from the first line of /proc/meminfo and returns it as text such as
 * "7.46 GB", or "Unknown" when reading or parsing fails. create stores the coroutine scope so
 * invokeSuspend can check for cancellation inside its catch block.
 */
package app.device;

import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class MemInfoReader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; read only in the catch block.
     */
    public CoroutineScope scope;

    public MemInfoReader(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MemInfoReader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation2, Continuation continuation) {
        MemInfoReader suspendLambda = new MemInfoReader(2, continuation);
        suspendLambda.scope = (CoroutineScope) continuation2;
        return suspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = this.scope;
        String result = "Unknown";
        int i;
        int i2;
        float f;
        RandomAccessFile randomAccessFile = null;
        try {
            Object[] arguments = new Object[1];
            randomAccessFile = new RandomAccessFile("/proc/meminfo", "r");
            // The first line of /proc/meminfo is the MemTotal line, for example "MemTotal:
            // 7823456 kB".
            String readLine = randomAccessFile.readLine();
            Intrinsics.checkNotNull(readLine);

            // Keep only the digits of the total memory line (in kB).
            Pattern compile = Pattern.compile("[^0-9]");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            String digits = compile.matcher(readLine).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(digits, "replaceAll(...)");

            // 7823456 kB / 1024 = 7640 by integer division, remainder dropped, then 7640 / 1024 =
            // 7.4609375 as float, formatted as "7.46 GB". A value beyond int range throws
            // NumberFormatException and yields "Unknown".
            i2 = Integer.parseInt(digits);
            i = i2 / 1024;
            f = (float) i;
            randomAccessFile.close();

            // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale.
            Locale locale = Locale.ENGLISH;
            arguments[0] = new Float((f / 1024));
            result = String.format(locale, "%.2f", Arrays.copyOf(arguments, 1))  + " GB";
        } catch (Exception e) {
            // ensureActive throws CancellationException if the coroutine was cancelled, so
            // cancellation is not turned into an "Unknown" result.
            JobKt.ensureActive(coroutineScope.getCoroutineContext());
            e.getMessage();
        }
        return result;
    }
}
