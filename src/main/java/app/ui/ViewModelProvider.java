/*
 * Resolves view models for fragments and, under one code, runs an HTTP/2 reader loop, all behind a
 * no-argument function chosen by a type code. Fragment-scoped cases take the store from the
 * fragment held by a ComponentProvider and the creation extras from the target fragment.
 * Activity-scoped cases take both store and extras from the activity, so fragments of the same
 * activity share one instance. Every view model case resolves through the target fragment's Koin
 * scope. Case 8 reads frames until the stream ends, then closes the connection with error codes
 * that depend on how it ended.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import app.deviceinfo.state.DeviceInfoViewModel;
import app.scan.InstalledAppsArgumentProvider;
import app.threads.SharedViewModel;

import com.example.softwareupdate.ui.apps.AppDetailsFragment;
import com.example.softwareupdate.ui.apps.InstalledAppsFragment;
import com.example.softwareupdate.ui.battery.BatteryInfoFragment;
import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment;
import com.example.softwareupdate.ui.data_manager.DataManagerFragment;
import com.example.softwareupdate.ui.device_info.DeviceInfoFragment;
import com.example.softwareupdate.ui.dialog.UsageAccessDialogFragment;
import com.example.softwareupdate.ui.system_update.SystemUpdateFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.datausage.ui.AppsDataUsageActivityProvider;
import app.datausage.ui.DataManagerActivityProvider;
import app.datausage.ui.AppsDataUsageViewModel;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Reader;
import okhttp3.internal.http2.Http2Connection;

import org.koin.androidx.viewmodel.GetViewModelKt;

import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * invoke returns a view model, or Unit for the reader loop.
 */
public final class ViewModelProvider implements Function0 {
    /**
     * Picks the case. The casts of source and target in that case must match what the constructor
     * was given.
     */
    public final int type;
    /**
     * Depending on type, a ComponentProvider, one of the data-usage or installed-apps providers,
     * or the Http2Connection.
     */
    public final Object source;
    /**
     * The fragment the view model is resolved for, or the Http2Reader.
     */
    public final Object target;

    /**
     * Used for every code except 8; the caller must pair each type with its matching source
     * provider.
     */
    public ViewModelProvider(Fragment fragment, Function0 source, int type) {
        this.type = type;
        this.target = fragment;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // The store comes from the fragment held as the ComponentProvider's owner, so the
                // view model is kept per fragment rather than per activity.
                ViewModelStore store = ((BatteryInfoFragment) ((ComponentProvider) this.source).owner).getViewModelStore();
                Fragment fragment = (BatteryInfoFragment) this.target;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                // Missing extras throw NullPointerException naming the getter.
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BatteryInfoViewModel.class), store, null, extras, null, scope, null);
            }
            case 1: {
                // Activity-scoped: the store and extras come from the activity of the data-usage
                // provider's this$0 fragment. requireActivity throws if that fragment is detached.
                FragmentActivity activity = ((AppsDataUsageActivityProvider) this.source).this$0.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                AppsDataUsageFragment fragment = (AppsDataUsageFragment) this.target;
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppsDataUsageViewModel.class), store, null, extras, null, scope, null);
            }
            // Same as case 1, but for the shared view model.
            case 2: {
                FragmentActivity activity = ((AppsDataUsageActivityProvider) this.source).this$0.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                AppsDataUsageFragment fragment = (AppsDataUsageFragment) this.target;
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), store, null, extras, null, scope, null);
            }
            // Cases 3 and 4 repeat cases 1 and 2 for the data manager screen.
            case 3: {
                FragmentActivity activity = ((DataManagerActivityProvider) this.source).this$0.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                DataManagerFragment fragment = (DataManagerFragment) this.target;
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppsDataUsageViewModel.class), store, null, extras, null, scope, null);
            }
            case 4: {
                FragmentActivity activity = ((DataManagerActivityProvider) this.source).this$0.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                DataManagerFragment fragment = (DataManagerFragment) this.target;
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), store, null, extras, null, scope, null);
            }
            case 5: {
                ViewModelStore store = ((DeviceInfoFragment) ((ComponentProvider) this.source).owner).getViewModelStore();
                Fragment fragment = (DeviceInfoFragment) this.target;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DeviceInfoViewModel.class), store, null, extras, null, scope, null);
            }
            // Activity-scoped, so the dialog reaches the same shared view model as the other
            // fragments of that activity.
            case 6: {
                FragmentActivity activity = ((UsageAccessDialogFragment) ((ComponentProvider) this.source).owner).requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                UsageAccessDialogFragment fragment = (UsageAccessDialogFragment) this.target;
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), store, null, extras, null, scope, null);
            }
            // Fragment-scoped like case 5, and it also resolves DeviceInfoViewModel, here for the
            // system update screen.
            case 7: {
                ViewModelStore store = ((SystemUpdateFragment) ((ComponentProvider) this.source).owner).getViewModelStore();
                Fragment fragment = (SystemUpdateFragment) this.target;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DeviceInfoViewModel.class), store, null, extras, null, scope, null);
            }
            case 8: {
                // Runs on the calling thread until the peer stops sending or an error occurs.
                Http2Connection session = (Http2Connection) this.source;
                Http2Reader reader = (Http2Reader) this.target;
                try {
                    // The first frame must be the SETTINGS preface; passing true makes the reader
                    // require it. A false result means the stream ended before that frame, and the
                    // IOException thrown here sends it down the protocol-error path.
                    if (!reader.nextFrame(true, session.getReaderRunnable())) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // keeps reading frames until the stream ends
                    while (reader.nextFrame(false, session.getReaderRunnable())) {}
                } catch (IOException e) {
                    // Protocol problems close both the connection and its streams with
                    // PROTOCOL_ERROR, and the method then returns Unit instead of rethrowing.
                    session.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    Util.closeQuietly(reader);
                    return Unit.INSTANCE;
                } catch (Throwable e) {
                    // Any other failure closes with INTERNAL_ERROR and is rethrown once the reader
                    // is closed.
                    session.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                    Util.closeQuietly(reader);
                    throw e;
                }
                // A clean end of stream closes the connection with NO_ERROR and its streams with
                // CANCEL. The reader is closed on every exit path.
                session.close$okhttp(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null);
                Util.closeQuietly(reader);
                return Unit.INSTANCE;
            }
            case 9: {
                // Activity-scoped shared view model for the app details screen, found through its
                // ComponentProvider owner.
                FragmentActivity activity = ((AppDetailsFragment) ((ComponentProvider) this.source).owner).requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                AppDetailsFragment fragment = (AppDetailsFragment) this.target;
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), store, null, extras, null, scope, null);
            }
            default: {
                // Covers 10 and any other code: the shared view model comes from the activity of
                // the installed-apps fragment.
                FragmentActivity activity = ((InstalledAppsArgumentProvider) this.source).fragment.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                InstalledAppsFragment fragment = (InstalledAppsFragment) this.target;
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), store, null, extras, null, scope, null);
            }
        }
    }

    /**
     * Fixes the type at 8, so this pair always drives the reader loop and never a view model case.
     */
    public ViewModelProvider(Http2Connection session, Http2Reader reader) {
        this.type = 8;
        this.source = session;
        this.target = reader;
    }
}
