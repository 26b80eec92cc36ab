/*
 * Carries one of two InstalledAppsFragment actions, chosen by actionType. Code 0 tries the store's
 * downloads screen, then falls back to the store's apps web page, and shows a long toast if
 * neither can be opened. Any other code builds and returns a new ItemAdapter from two of the
 * fragment's view-model values instead of returning Unit.
 */
package app.scan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.adapters.ItemAdapter;

import app.icons.ViewUtils;

import com.example.softwareupdate.ui.apps.InstalledAppsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InstalledAppsActionHandler implements Function0 {
    public final InstalledAppsFragment fragment;
    public final int actionType;

    public InstalledAppsActionHandler(InstalledAppsFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (actionType) {
            case 0:
                InstalledAppsFragment fragment = this.fragment;
                try {
                    Intent intent = new Intent("com.google.android.finsky.VIEW_MY_DOWNLOADS");
                    intent.addFlags(268435456);
                    fragment.requireContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        // Reached only when no activity handles the downloads action. A plain VIEW
                        // of the web URL can still be handled by a browser when the store app is
                        // absent.
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps"));
                        intent2.setFlags(268435456);
                        fragment.requireContext().startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                        // Both intents failed, so the problem is shown as a long toast instead of
                        // being thrown to the caller.
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        ViewUtils.showLongToast(requireContext, "Play store is not installed!");
                    }
                }
                return Unit.INSTANCE;
            default:
                InstalledAppsFragment fragment2 = this.fragment;
                // Builds a new adapter on each call, passing areLoadingSystemApps first and
                // isCheckingUpdates second.
                return new ItemAdapter(fragment2.getViewModel().areLoadingSystemApps, fragment2.getViewModel().isCheckingUpdates);
        }
    }
}
