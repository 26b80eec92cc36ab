package app.device;

import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import j4.p_2;

import v4.t_2;
import v4.w_2;

/**
 * Reads total RAM from the first line of /proc/meminfo and returns text such as "3.75 GB", or
 * "Unknown" if anything fails.
 */
public final class MemInfoReader extends b4.h implements p_2 {
    public t_2 scope;

    public MemInfoReader(int arity, Z3.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((MemInfoReader) j((Z3.c_2) continuation, (t_2) coroutineScope)).m(V3.k_2.a);
    }

    @Override
    public final Z3.c_2 j(Z3.c_2 continuation, Object continuation2) {
        MemInfoReader suspendLambda = new MemInfoReader(2, continuation);
        suspendLambda.scope = (t_2) continuation2;
        return suspendLambda;
    }

    @Override
    public final Object m(Object obj) {
        N4.l_2.G(obj);
        t_2 coroutineScope = this.scope;
        String result = "Unknown";
        int i;
        int i2;
        float f;
        RandomAccessFile randomAccessFile = null;
        try {
            Object[] arguments = new Object[1];
            randomAccessFile = new RandomAccessFile("/proc/meminfo", "r");
            String readLine = randomAccessFile.readLine();
            // readLine returns null on an empty file.
            k4.g_2.b(readLine);

            // Keep only the digits of the total memory line (in kB).
            Pattern compile = Pattern.compile("[^0-9]");
            k4.g_2.d(compile, "compile(...)");
            String digits = compile.matcher(readLine).replaceAll("");
            k4.g_2.d(digits, "replaceAll(...)");

            // For a value of 3932160 kB: 3932160 / 1024 = 3840 (integer division drops any
            // remainder), then 3840 / 1024 = 3.75. A line with no digits, or one too large for
            // int, throws, and the result stays "Unknown".
            i2 = Integer.parseInt(digits);
            i = i2 / 1024;
            f = (float) i;
            randomAccessFile.close();

            // Locale.ENGLISH keeps "." as the decimal separator whatever the device locale.
            Locale locale = Locale.ENGLISH;
            arguments[0] = new Float((f / 1024));
            result = String.format(locale, "%.2f", Arrays.copyOf(arguments, 1))  + " GB";
        } catch (Exception e) {
            w_2.e(coroutineScope.m());
            e.getMessage();
        }
        return result;
    }
}
