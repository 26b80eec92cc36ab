/*
 * Static helpers and interface implementations, most of whose instance methods do nothing or
 * return fixed values. The static helpers encode lists of protocol names, run a deadline queue
 * shared with a watchdog thread, and delete text around a collapsed cursor together with any
 * removable spans it touches. scheduleTimeout and awaitNextTimeout share AsyncTimeout's static
 * head list, lock and condition. scheduleTimeout inserts and signals under the lock, and
 * awaitNextTimeout waits on the condition, which needs that lock already held by its caller.
 */
package app.eventbridge;

import http.Protocol;

import hooks.Hooks;

import streams.AsyncTimeout;
import streams.Buffer;
import streams.FileEntry;
import streams.WatchdogThread;

import files.FileSystems;

import collections.CollectionUtils;

import reporting.Reporter;

import tracking.Tracker;

import retry.BackoffPolicy;
import retry.Counter;
import retry.Options;
import retry.RetryListener;

import spans.RemovableSpan;

import logging.LogLevel;

import editing.BatchEditor;

import factories.ComponentFactory;

import tasks.TaskQueue;

import components.ComponentInfo;

import observing.Observer;
import observing.Settings;

import jvm.Intrinsics;

import sending.Sender;

import strings.Strings;

import app.assets.ResultCallback;

import sessions.SessionContext;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Editable;
import android.text.Selection;

import com.google.firebase.components.ComponentRegistrar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class RuntimeHelper implements Hooks, Tracker, Reporter, Sender, RetryListener, Observer, ResultCallback {
    public static RuntimeHelper instance;

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, so the returned info has its signatures array
        // filled. A package that isn't installed throws NameNotFoundException.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    public static boolean isDalvik() {
        // Calling equals on the literal makes a missing property give false rather than a
        // NullPointerException.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    public static ArrayList protocolNames(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        ArrayList arrayList = new ArrayList();
        // HTTP_1_0 entries are dropped and the order of the rest is kept. For example, a list of
        // HTTP_1_0 followed by one other protocol gives a one-element list holding that protocol's
        // wireName.
        for (Object obj : list) {
            Protocol protocol = (Protocol) obj;
            if (protocol != Protocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        // sizeOrDefault only sets the starting capacity; it has no effect on the contents.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        ArrayList arrayList3 = (ArrayList) arrayList;
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Protocol) it.next()).wireName);
        }
        return arrayList2;
    }

    // Waits for the head timeout to expire; returns the head sentinel once the queue stayed idle long enough.
    public static AsyncTimeout awaitNextTimeout() throws InterruptedException {
        // There are three outcomes: null means the caller should check again, the head sentinel
        // means the queue stayed empty for the whole idle period, and any other result is an
        // expired node that has already been unlinked.
        Condition condition = AsyncTimeout.condition;
        AsyncTimeout asyncTimeout = AsyncTimeout.head;
        Intrinsics.checkNotNull(asyncTimeout);
        AsyncTimeout asyncTimeout2 = asyncTimeout.next;
        // With an empty queue the wait runs up to idleTimeoutMillis. A signal from
        // scheduleTimeout, or an early wake-up, leaves the queue non-empty or the time short, so
        // the method returns null.
        if (asyncTimeout2 == null) {
            long jNanoTime = System.nanoTime();
            condition.await(AsyncTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            AsyncTimeout asyncTimeout4 = AsyncTimeout.head;
            Intrinsics.checkNotNull(asyncTimeout4);
            if (asyncTimeout4.next != null || System.nanoTime() - jNanoTime < AsyncTimeout.idleTimeoutNanos) {
                return null;
            }
            return AsyncTimeout.head;
        }
        long jNanoTime2 = System.nanoTime();
        long j2 = asyncTimeout2.timeoutAt - jNanoTime2;
        // The first node is not due yet, so the method sleeps for its remaining nanoseconds and
        // returns null so the caller recomputes. A deadline 5 ms ahead waits 5,000,000 ns.
        if (j2 > 0) {
            condition.await(j2, TimeUnit.NANOSECONDS);
            return null;
        }
        AsyncTimeout asyncTimeout3 = AsyncTimeout.head;
        Intrinsics.checkNotNull(asyncTimeout3);
        // The expired node is taken off the front, and its next link is cleared before it is
        // handed back.
        asyncTimeout3.next = asyncTimeout2.next;
        asyncTimeout2.next = null;
        asyncTimeout2.state = 2;
        return asyncTimeout2;
    }

    public static byte[] encodeProtocols(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Buffer buffer = new Buffer();
        // Each name is written as one length byte followed by its UTF-8 text. Names "ab" and "c"
        // give the five bytes 2, 'a', 'b', 1, 'c'.
        for (String str : (ArrayList<String>) protocolNames(list)) {
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        return buffer.readByteArray(buffer.size);
    }

    // Inserts the timeout into the queue sorted by remaining time, starting the watchdog on first use.
    public static final void scheduleTimeout(AsyncTimeout asyncTimeout, long j, boolean z) {
        ReentrantLock reentrantLock = AsyncTimeout.lock;
        // The queue and the watchdog start are guarded by the lock, which signal() also needs.
        reentrantLock.lock();
        try {
        // The first call creates the sentinel head and starts the watchdog. It is a daemon thread,
        // so it does not keep the JVM alive.
        if (AsyncTimeout.head == null) {
            AsyncTimeout.head = new AsyncTimeout();
            Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long jNanoTime = System.nanoTime();
        // j is a relative timeout in nanoseconds, and z says whether now() also supplies a
        // deadline; when both apply, the earlier one wins. For example, with jNanoTime 1000, j 500
        // and now() 1300, the result is min(500, 300) + 1000 = 1300. Calling with j 0 and z false
        // throws AssertionError.
        if (j != 0 && z) {
            asyncTimeout.timeoutAt = Math.min(j, asyncTimeout.now() - jNanoTime) + jNanoTime;
        } else if (j != 0) {
            asyncTimeout.timeoutAt = j + jNanoTime;
        } else {
            if (!z) {
                throw new AssertionError();
            }
            asyncTimeout.timeoutAt = asyncTimeout.now();
        }
        long j2 = asyncTimeout.timeoutAt - jNanoTime;
        AsyncTimeout asyncTimeout2 = AsyncTimeout.head;
        Intrinsics.checkNotNull(asyncTimeout2);
        while (true) {
            AsyncTimeout asyncTimeout3 = asyncTimeout2.next;
            // Remaining times are compared as differences from jNanoTime rather than as raw
            // nanoTime values. The loop passes every node due at or before this one, so equal
            // deadlines keep their insertion order.
            if (asyncTimeout3 == null || j2 < asyncTimeout3.timeoutAt - jNanoTime) {
                break;
            }
            Intrinsics.checkNotNull(asyncTimeout3);
            asyncTimeout2 = asyncTimeout3;
        }
        asyncTimeout.next = asyncTimeout2.next;
        asyncTimeout2.next = asyncTimeout;
        // The watchdog's wait only gets shorter when the new node becomes first, so only that case
        // signals it.
        if (asyncTimeout2 == AsyncTimeout.head) {
            AsyncTimeout.condition.signal();
        }
        } finally {
            reentrantLock.unlock();
        }
    }

    public static final boolean isNotClassFile(FileEntry fileEntry) {
        FileEntry root = FileSystems.root;
        // The suffix check ignores case, so "Foo.CLASS" gives false. The root read has no effect
        // on the result.
        return !Strings.endsWith(fileEntry.name(), ".class", true);
    }

    public static BackoffPolicy createDefaultPolicy(SessionContext sessionContext) {
        // The session context is ignored, and the expiry is one hour (3,600,000 ms) after the
        // call.
        return new BackoffPolicy(System.currentTimeMillis() + 3600000, new Counter(8), new Options(true, false, false), 10.0d, 1.2d, 60);
    }

    public static boolean deleteCharsAndSpans(BatchEditor batchEditor, Editable editable, int i, int i2, boolean z) {
        int i4;
        // The method returns false for a null editable, negative counts, a missing cursor, or a
        // selection that is not collapsed to one point.
        if (editable == null || i < 0 || i2 < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // When z is true, i and i2 count code points and a surrogate pair counts as one. Otherwise
        // they count chars, clamped to the text bounds.
        if (z) {
            // Walk code points backwards and forwards; an unpaired surrogate yields -1.
            int iMax = Math.max(i, 0);
            int length = editable.length();
            int i3 = -1;
            if (selectionStart >= 0 && length >= selectionStart && iMax >= 0) {
                boolean z2 = false;
                while (true) {
                    // Moving backwards, a plain char or a low+high pair uses up one count. A lone
                    // high surrogate, or a low surrogate with nothing before it, leaves i3 at -1.
                    // For example, with a pair at indexes 0–1, a cursor at 2 and i=1, the start
                    // becomes 0.
                    if (iMax == 0) {
                        i3 = selectionStart;
                        break;
                    }
                    selectionStart--;
                    if (selectionStart < 0) {
                        i3 = z2 ? -1 : 0;
                        break;
                    }
                    char cCharAt = editable.charAt(selectionStart);
                    if (z2) {
                        if (!Character.isHighSurrogate(cCharAt)) {
                            break;
                        }
                        iMax--;
                        z2 = false;
                    } else if (!Character.isSurrogate(cCharAt)) {
                        iMax--;
                    } else if (Character.isHighSurrogate(cCharAt)) {
                        break;
                    } else {
                        z2 = true;
                    }
                }
            }
            int iMax2 = Math.max(i2, 0);
            int length2 = editable.length();
            int i5 = -1;
            if (selectionEnd >= 0 && length2 >= selectionEnd && iMax2 >= 0) {
                boolean z3 = false;
                while (true) {
                    // Moving forwards mirrors the backward loop: a high surrogate needs a
                    // following low one. A lone low surrogate, or a high surrogate at the end of
                    // the text, leaves i5 at -1.
                    if (iMax2 == 0) {
                        i5 = selectionEnd;
                        break;
                    }
                    if (selectionEnd >= length2) {
                        i5 = z3 ? -1 : length2;
                        break;
                    }
                    char cCharAt2 = editable.charAt(selectionEnd);
                    if (z3) {
                        if (!Character.isLowSurrogate(cCharAt2)) {
                            break;
                        }
                        iMax2--;
                        selectionEnd++;
                        z3 = false;
                    } else if (!Character.isSurrogate(cCharAt2)) {
                        iMax2--;
                        selectionEnd++;
                    } else if (Character.isLowSurrogate(cCharAt2)) {
                        break;
                    } else {
                        selectionEnd++;
                        z3 = true;
                    }
                }
            }
            i4 = i5;
            selectionStart = i3;
        } else {
            // Example: a cursor at 3 with i=5 gives a start of 0 rather than a negative index.
            selectionStart = Math.max(selectionStart - i, 0);
            i4 = Math.min(selectionEnd + i2, editable.length());
        }
        // -1 here means an unpaired surrogate was met at the edge of the range.
        if (selectionStart == -1 || i4 == -1) {
            return false;
        }
        RemovableSpan[] removableSpanArr = (RemovableSpan[]) editable.getSpans(selectionStart, i4, RemovableSpan.class);
        // Text is deleted only when at least one RemovableSpan overlaps the range. Otherwise the
        // text is left untouched.
        if (removableSpanArr == null || removableSpanArr.length <= 0) {
            return false;
        }
        // The range grows to cover every overlapping span whole, so a span touched at only one end
        // is still removed completely.
        for (RemovableSpan removableSpan : removableSpanArr) {
            selectionStart = Math.min(editable.getSpanStart(removableSpan), selectionStart);
            i4 = Math.max(editable.getSpanEnd(removableSpan), i4);
        }
        int iMax3 = Math.max(selectionStart, 0);
        int iMin = Math.min(i4, editable.length());
        batchEditor.beginBatchEdit();
        editable.delete(iMax3, iMin);
        batchEditor.endBatchEdit();
        return true;
    }

    @Override
    public boolean isEnabled(Settings settings) {
        return false;
    }

    public boolean isEmptyText(CharSequence charSequence) {
        return false;
    }

    @Override
    public BackoffPolicy createPolicy(SessionContext sessionContext, JSONObject jSONObject) {
        return createDefaultPolicy(sessionContext);
    }

    @Override
    public void onSettingsChanged(Settings settings, boolean z) {
    }

    @Override
    public void onProgress(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onEvent(String str, long j) {
    }

    @Override
    public void onMetrics(int i, int i2, int i3, int i4) {
    }

    @Override
    public void onResult(int i, Serializable serializable) {
        // For codes 6, 7 and 8 the payload is cast to Throwable, so any other payload type throws
        // ClassCastException.
        if (i == 6 || i == 7 || i == 8) {
            Throwable throwable = (Throwable) serializable;
        }
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Object get() {
        // Each call builds a new TaskQueue over its own new single-thread executor.
        return new TaskQueue(Executors.newSingleThreadExecutor(), 3);
    }

    public void logAt(LogLevel logLevel, String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        // The comparison result is discarded, so the message is only null-checked.
        LogLevel.NONE.compareTo(logLevel);
    }

    @Override
    public void onStart() {
    }

    public void logDebug(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        logAt(LogLevel.DEBUG, str);
    }

    // Rebuilds every named component with a factory that wraps the original one.
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        // Components without a name are passed through unchanged, and the output keeps the input's
        // order and size. The ComponentInfo constructor takes its fields in a different order than
        // they are read here.
        for (ComponentInfo componentInfo : (List<ComponentInfo>) componentRegistrar.getComponents()) {
            String str = componentInfo.name;
            if (str != null) {
                ComponentFactory componentFactory = new ComponentFactory(0, str, componentInfo);
                int i = componentInfo.type;
                Set set = componentInfo.publishes;
                Set set2 = componentInfo.dependencies;
                Set set3 = componentInfo.optionalDependencies;
                int i2 = componentInfo.registration;
                componentInfo = new ComponentInfo(str, set2, set3, i2, i, componentFactory, set);
            }
            arrayList.add(componentInfo);
        }
        return arrayList;
    }
}
