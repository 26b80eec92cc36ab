/*
 * Runs one of the app-details screen's actions on the AppInfo held by an AppDetailsFragment,
 * chosen by the actionType fixed at construction. Codes 0 and 2 call the fragment's openPlayStore
 * for the package. Code 1 launches the app, or falls back to openPlayStore when the package has no
 * launch intent. Any other code sends a system uninstall request through the fragment's
 * resultLauncher and then starts AppDetailsIconLoader in the fragment's lifecycle scope. Every
 * path returns Unit, and the failures that are caught show up only as toasts.
 */
package app.scan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import appinfo.AppInfo;

import app.icons.ViewUtils;

import com.example.softwareupdate.ui.apps.AppDetailsFragment;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppActionHandler implements Function0 {
    public final AppDetailsFragment fragment;
    public final int actionType;

    public AppActionHandler(AppDetailsFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AppDetailsFragment fragment = this.fragment;
        switch (actionType) {
            case 0:
                fragment.openPlayStore(fragment.getAppInfo().packageName);
                return unit;
            case 1:
                String packageName = fragment.getAppInfo().packageName;
                try {
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity. That case goes to the store page instead of failing.
                    Intent launchIntentForPackage = fragment.requireContext().getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntentForPackage != null) {
                        fragment.requireContext().startActivity(launchIntentForPackage);
                    } else {
                        fragment.openPlayStore(packageName);
                    }
                } catch (Exception e) {
                    // Any exception while resolving or starting the launch intent ends up here, so
                    // a failed launch shows a short toast instead of crashing the screen.
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ViewUtils.showShortToast(requireContext, "Failed to launch app");
                }
                return unit;
            case 2:
                fragment.openPlayStore(fragment.getAppInfo().packageName);
                return unit;
            default:
                AppInfo appInfo = fragment.getAppInfo();
                Objects.toString(appInfo);
                fragment.appLink = appInfo.packageName;
                Intent intent = new Intent("android.intent.action.DELETE");
                // The DELETE action takes a package: URI, for example package:org.sample.app,
                // which asks the system to uninstall that package.
                intent.setData(Uri.parse("package:" + appInfo.packageName));
                try {
                    fragment.resultLauncher.launch(intent);
                    // Runs only if the launch did not throw. The coroutine is bound to the
                    // fragment's lifecycle scope, so it is cancelled when that lifecycle ends.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppDetailsIconLoader(fragment, appInfo, null));
                    return unit;
                } catch (ActivityNotFoundException e2) {
                    // ActivityNotFoundException means nothing handles the DELETE intent, so the
                    // user gets an error toast and no coroutine is started.
                    Context requireContext2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    LinkedHashMap toastCache = ViewUtils.cache;
                    Toast.makeText(requireContext2, "Error uninstalling app, please try again!", 0).show();
                    return unit;
                }
        }
    }
}
