package app.device;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import appinfo.AppInfo;

import app.update.async.PackageFlags;

import j4.p_2;

import java.util.ArrayList;
import java.util.List;

import v4.t_2;

/**
 * Builds an AppInfo for every installed app that has a launch intent. Any exception aborts the
 * whole list, so one bad package yields no result at all.
 */
public final class LaunchableAppsFetcher extends b4.h implements p_2 {
    public final StorageUsage source;

    public LaunchableAppsFetcher(StorageUsage storageUsage, Z3.c_2 continuation) {
        super(2, continuation);
        this.source = storageUsage;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((LaunchableAppsFetcher) j((Z3.c_2) continuation, (t_2) coroutineScope)).m(V3.k_2.a);
    }

    @Override
    public final Z3.c_2 j(Z3.c_2 continuation, Object continuation2) {
        return new LaunchableAppsFetcher(this.source, continuation);
    }

    @Override
    public final Object m(Object obj) {
        try {
            List list;
            PackageInfo packageInfo;
            boolean isSystemApp;
            N4.l_2.G(obj);
            StorageUsage utils = this.source;
            PackageManager packageManager = utils.context.getPackageManager();
            // The flags-object overloads exist only from API 33. Older releases take the int flag
            // instead.
            if (Build.VERSION.SDK_INT >= 33) {
                PackageManager.ApplicationInfoFlags of = PackageFlags.applicationInfoFlags();
                k4.g_2.d(of, "of(...)");
                list = packageManager.getInstalledApplications(of);
            } else {
                list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            }
            k4.g_2.b(list);
            List arrayList = new ArrayList();
            try {
                for (Object obj2 : list) {
                    k4.g_2.d(obj2, "next(...)");
                    ApplicationInfo applicationInfo = (ApplicationInfo) obj2;
                    // Apps with no launch intent are skipped and never appear in the result.
                    if (packageManager.getLaunchIntentForPackage(applicationInfo.packageName) != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PackageManager.PackageInfoFlags of2 = PackageFlags.packageInfoFlags();
                            k4.g_2.d(of2, "of(...)");
                            // If a package is uninstalled between the listing and this call,
                            // NameNotFoundException ends the whole call, not just this app.
                            packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, of2);
                        } else {
                            packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_ACTIVITIES);
                        }
                        String str = applicationInfo.packageName;
                        AppInfo appInfo = new AppInfo();
                        k4.g_2.e(str, "<set-?>");
                        appInfo.packageName = str;
                        String charSequence = applicationInfo.loadLabel(packageManager).toString();
                        k4.g_2.e(charSequence, "<set-?>");
                        appInfo.appName = charSequence;
                        appInfo.icon = applicationInfo.loadIcon(packageManager);
                        String str2 = packageInfo.versionName;
                        // versionName may be null. "Unknown" is stored then, so the field is never
                        // null.
                        if (str2 == null) {
                            str2 = "Unknown";
                        }
                        appInfo.versionName = str2;
                        appInfo.installDate = packageInfo.firstInstallTime;
                        int i = Build.VERSION.SDK_INT;
                        // getLongVersionCode exists only from API 28. Before that, the int
                        // versionCode is widened to long.
                        if (i >= 28) {
                            appInfo.versionCode = packageInfo.getLongVersionCode();
                        } else {
                            appInfo.versionCode = packageInfo.versionCode;
                        }
                        // Bit 1 is ApplicationInfo.FLAG_SYSTEM.
                        if ((applicationInfo.flags & 1) != 0) {
                            isSystemApp = true;
                        } else {
                            isSystemApp = false;
                        }
                        appInfo.isSystemApp = isSystemApp;
                        long queryAppSize = StorageUsage.queryAppSize(utils, applicationInfo);
                        String formattedSize = StorageUsage.formatSize(utils, queryAppSize);
                        k4.g_2.e(formattedSize, "<set-?>");
                        appInfo.size = formattedSize;
                        arrayList.add(appInfo);
                    }
                }
                List sortedWith = W3.i.e0(arrayList, new D.g_2(7));
                return sortedWith;
            } catch (Exception e) {
                e.getMessage();
                throw e;
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as NameNotFoundException pass through unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Lets checked exceptions pass through without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. The return
        // type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
