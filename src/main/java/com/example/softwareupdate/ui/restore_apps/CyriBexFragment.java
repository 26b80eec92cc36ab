package com.example.softwareupdate.ui.restore_apps;

import A3.ResultCallback;

import G1.CyriBexLoader;
import G1.CyriBexTask;
import G1.RestoreBindingInflater;

import Q3.NorteVoAdapter;

import V3.LazyImpl;

import W3.CollectionHelpers;

import X2.ClickUtils;

import androidx.fragment.app.d0_2;
import androidx.lifecycle.X_2;

import d.ResultLauncher;

import g4.FileUtils;

import java.io.File;
import java.util.List;

import k4.Intrinsics;

import s1.FragmentCyriBexBinding;
import s1.RestoreDialogBinding;

import s4.StringHelpers;

import v4.Coroutines;

import app.screen.BaseBindingFragment;

/**
 * Screen listing restorable entries with a confirm/cancel dialog. Each lazy is built on first
 * read, not at construction.
 */
public final class CyriBexFragment extends BaseBindingFragment {
    public final LazyImpl adapter$delegate;
    public final LazyImpl anim$delegate;
    public final LazyImpl dialog$delegate;
    public File backupFolder;
    public String pendingName = "";
    public final ResultLauncher resultLauncher;

    public CyriBexFragment() {
        super(RestoreBindingInflater.INFLATER);
        this.adapter$delegate = new LazyImpl(new CyriBexTask(this, 0));
        this.anim$delegate = new LazyImpl(new CyriBexTask(this, 1));
        this.dialog$delegate = new LazyImpl(new CyriBexTask(this, 2));
        // Registered in the constructor because AndroidX allows launchers to be registered only
        // before the fragment is created.
        ResultLauncher registerForActivityResult = registerForActivityResult(new d0_2(2), new ResultCallback(9));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.resultLauncher = registerForActivityResult;
    }

    // The helpers below split the file's base name on "_" and return null when it has fewer than three parts.
    public static String namePrefix(File file) {
        List parts = StringHelpers.split(FileUtils.baseName(file), new String[]{"_"});
        if (parts.size() < 3) {
            return null;
        }
        // Drops the last two parts and rejoins the rest with "_", so underscores inside the prefix
        // survive. "my_app_1_2" gives "my_app".
        return CollectionHelpers.joinToString(CollectionHelpers.dropLast(2, parts), "_", null, null, null, 62);
    }

    public static String lastNamePart(File file) {
        List parts = StringHelpers.split(FileUtils.baseName(file), new String[]{"_"});
        if (parts.size() < 3) {
            return null;
        }
        // For "my_app_1_2" this gives "2".
        return (String) CollectionHelpers.last(parts);
    }

    public static String secondLastNamePart(File file) {
        List parts = StringHelpers.split(FileUtils.baseName(file), new String[]{"_"});
        if (parts.size() < 3) {
            return null;
        }
        // For "my_app_1_2" this gives "1". With exactly three parts it is the middle one.
        return (String) parts.get(parts.size() - 2);
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        ((FragmentCyriBexBinding) getBinding()).recyclerView.setAdapter((NorteVoAdapter) this.adapter$delegate.getValue());
        Coroutines.launch(X_2.e(this), null, new CyriBexLoader(this, null), 3);
        // Reading anim$delegate here builds the dialog binding before its two buttons get 500 ms
        // debounced handlers.
        ClickUtils.bindDebouncedClick(((RestoreDialogBinding) this.anim$delegate.getValue()).confirmButton, 500L, new CyriBexTask(this, 3));
        ClickUtils.bindDebouncedClick(((RestoreDialogBinding) this.anim$delegate.getValue()).cancelButton, 500L, new CyriBexTask(this, 4));
    }

}
