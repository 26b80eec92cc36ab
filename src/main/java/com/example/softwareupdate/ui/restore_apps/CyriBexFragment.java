/*
 * Restore screen that shows deleted apps in a RecyclerView and fills the list from a coroutine
 * started in the fragment's lifecycle scope. The list adapter and the dialog binding and dialog
 * are each built lazily on first read. The static helpers parse backup file names whose last two
 * underscore-separated fields follow the app name. backupFolder and pendingName are public and
 * never written here; pendingName starts as an empty string, not null.
 */
package com.example.softwareupdate.ui.restore_apps;

import A3.ResultCallback;

import cyribex.LoadDeletedAppsCoroutine;
import cyribex.CyriBexTask;
import cyribex.RestoreBindingInflater;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import extensions.ViewExtensions;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.example.softwareupdate.databinding.DialogRestoreBinding;
import com.example.softwareupdate.databinding.FragmentRestoreAppsBinding;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.screen.BaseBindingFragment;

public final class CyriBexFragment extends BaseBindingFragment {
    /**
     * Each lazy gets this fragment and its own index (0, 1 and 2 for these three fields). Nothing
     * is built until getValue() is first called.
     */
    public final Lazy adapter$delegate;
    public final Lazy dialogBindingLazy;
    public final Lazy dialogLazy;
    public File backupFolder;
    public String pendingName = "";
    public final ActivityResultLauncher resultLauncher;

    public CyriBexFragment() {
        super(RestoreBindingInflater.INFLATER);
        this.adapter$delegate = LazyKt.lazy(new CyriBexTask(this, 0));
        this.dialogBindingLazy = LazyKt.lazy(new CyriBexTask(this, 1));
        this.dialogLazy = LazyKt.lazy(new CyriBexTask(this, 2));
        // Launchers must be registered while the fragment is being initialized, so this happens in
        // the constructor. The callback is given no reference to the fragment.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(9));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.resultLauncher = registerForActivityResult;
    }

    // The helpers below split the file's base name on "_" and return null when it has fewer than three parts.
    public static String extractAppName(File file) {
        // A limit of 0 means no limit. For example, "chrome_browser_12_apk.apk" gives the parts
        // [chrome, browser, 12, apk], and dropping the last two joins back to "chrome_browser".
        // "a_b" has only two parts and returns null, while "a__b" splits into [a, "", b] and gives
        // "a".
        List parts = StringsKt.split(FilesKt.getNameWithoutExtension(file), new String[]{"_"}, false, 0);
        if (parts.size() < 3) {
            return null;
        }
        return CollectionsKt.joinToString(CollectionsKt.dropLast(parts, 2), "_", "", "", -1, "...", null);
    }

    public static String extractLastPart(File file) {
        List parts = StringsKt.split(FilesKt.getNameWithoutExtension(file), new String[]{"_"}, false, 0);
        if (parts.size() < 3) {
            return null;
        }
        // For "chrome_browser_12_apk.apk" this returns "apk".
        return (String) CollectionsKt.last(parts);
    }

    public static String extractSecondLastPart(File file) {
        List parts = StringsKt.split(FilesKt.getNameWithoutExtension(file), new String[]{"_"}, false, 0);
        if (parts.size() < 3) {
            return null;
        }
        // For "chrome_browser_12_apk.apk" this returns "12", the field just before the last one.
        return (String) parts.get(parts.size() - 2);
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        ((FragmentRestoreAppsBinding) getBinding()).recyclerView.setAdapter((RecyclerView.Adapter) this.adapter$delegate.getValue());
        // The coroutine uses the fragment's lifecycle scope, not the view's. It is cancelled when
        // the fragment is destroyed, not when only its view is torn down.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDeletedAppsCoroutine(this, null));
        // Reading dialogBindingLazy here builds the dialog binding before its two buttons get 500 ms
        // debounced handlers.
        ViewExtensions.setDebouncedClick(((DialogRestoreBinding) this.dialogBindingLazy.getValue()).confirmButton, 500L, new CyriBexTask(this, 3));
        ViewExtensions.setDebouncedClick(((DialogRestoreBinding) this.dialogBindingLazy.getValue()).cancelButton, 500L, new CyriBexTask(this, 4));
    }

}
