/*
 * Lists the installed apps that have a launch intent, as AppInfo records sorted by name. It asks
 * the PackageManager for all installed applications, keeps those with a launch intent, reads each
 * one's PackageInfo for version and install time, and fills the size from StorageUsage's
 * queryAppSize and formatSize. The same StorageUsage supplies the Context, so it must hold one
 * before the coroutine runs. Each flag argument switches between the API 33 flag objects from
 * PackageFlags and the older int constants.
 */
package app.device;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import appinfo.AppInfo;

import app.update.async.PackageFlags;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;


public final class LaunchableAppsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorageUsage source;

    public LaunchableAppsFetcher(StorageUsage storageUsage, Continuation continuation) {
        super(2, continuation);
        this.source = storageUsage;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchableAppsFetcher) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation2, Continuation continuation) {
        return new LaunchableAppsFetcher(this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            List list;
            PackageInfo packageInfo;
            boolean isSystemApp;
            ResultKt.throwOnFailure(obj);
            StorageUsage utils = this.source;
            PackageManager packageManager = utils.getContext().getPackageManager();
            // From API 33 getInstalledApplications takes an ApplicationInfoFlags object; older
            // levels use the int GET_META_DATA overload.
            if (Build.VERSION.SDK_INT >= 33) {
                PackageManager.ApplicationInfoFlags of = PackageFlags.applicationInfoFlags();
                Intrinsics.checkNotNullExpressionValue(of, "of(...)");
                list = packageManager.getInstalledApplications(of);
            } else {
                list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            }
            Intrinsics.checkNotNull(list);
            List arrayList = new ArrayList();
            // A failure while building any entry, such as getPackageInfo throwing
            // NameNotFoundException for a package removed during the loop, aborts the whole list
            // instead of skipping that app.
            try {
                for (Object obj2 : list) {
                    Intrinsics.checkNotNullExpressionValue(obj2, "next(...)");
                    ApplicationInfo applicationInfo = (ApplicationInfo) obj2;
                    // Packages without a launchable activity get no AppInfo at all.
                    if (packageManager.getLaunchIntentForPackage(applicationInfo.packageName) != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PackageManager.PackageInfoFlags of2 = PackageFlags.packageInfoFlags();
                            Intrinsics.checkNotNullExpressionValue(of2, "of(...)");
                            packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, of2);
                        } else {
                            packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_ACTIVITIES);
                        }
                        String str = applicationInfo.packageName;
                        AppInfo appInfo = new AppInfo();
                        Intrinsics.checkNotNullParameter(str, "<set-?>");
                        appInfo.packageName = str;
                        String charSequence = applicationInfo.loadLabel(packageManager).toString();
                        Intrinsics.checkNotNullParameter(charSequence, "<set-?>");
                        appInfo.appName = charSequence;
                        appInfo.icon = applicationInfo.loadIcon(packageManager);
                        String str2 = packageInfo.versionName;
                        // A package may declare no versionName, so "Unknown" is stored instead of
                        // null.
                        if (str2 == null) {
                            str2 = "Unknown";
                        }
                        appInfo.versionName = str2;
                        appInfo.installDate = packageInfo.firstInstallTime;
                        int i = Build.VERSION.SDK_INT;
                        // getLongVersionCode exists from API 28 and includes the major version
                        // bits; older levels read the int versionCode field.
                        if (i >= 28) {
                            appInfo.versionCode = packageInfo.getLongVersionCode();
                        } else {
                            appInfo.versionCode = packageInfo.versionCode;
                        }
                        // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM, set for apps installed in the
                        // system image.
                        if ((applicationInfo.flags & 1) != 0) {
                            isSystemApp = true;
                        } else {
                            isSystemApp = false;
                        }
                        appInfo.isSystemApp = isSystemApp;
                        // The numeric size is not kept; only the string formatSize returns is
                        // stored.
                        long queryAppSize = utils.queryAppSize(applicationInfo);
                        String formattedSize = utils.formatSize(queryAppSize);
                        Intrinsics.checkNotNullParameter(formattedSize, "<set-?>");
                        appInfo.size = formattedSize;
                        arrayList.add(appInfo);
                    }
                }
                // Case-insensitive order by label, so "alpha" sorts before "Beta".
                List sortedWith = CollectionsKt.sortedWith(arrayList, (a, b) -> ((AppInfo) a).appName.compareToIgnoreCase(((AppInfo) b).appName));
                return sortedWith;
            } catch (Exception e) {
                e.getMessage();
                throw e;
            }
        } catch (Throwable throwable) {
            // Any Throwable caught here is rethrown unchanged through sneakyThrow, checked ones
            // included even though invokeSuspend declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Lets checked exceptions pass through without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
