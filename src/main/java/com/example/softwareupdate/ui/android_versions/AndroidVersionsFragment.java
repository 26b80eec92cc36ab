/*
 * Shows the Android versions in a RecyclerView. onViewReady attaches the lazily created
 * LifecycleAdapter, then hands it a fixed array of 21 AndroidVersionInfo entries, each pairing a
 * display label with a drawable id. The labels are the same strings that
 * AndroidVersionInfoDetailFragment switches on, so every label here has a matching case there.
 */
package com.example.softwareupdate.ui.android_versions;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.example.softwareupdate.databinding.FragmentAndroidVersionsBinding;

import app.savedstate.ListInitializer;

import app.screen.BaseBindingFragment;

import java.util.List;

import appinfo.AndroidVersionInfo;

import recycler.LifecycleAdapter;

import app.androidversions.AndroidVersionsInflater;

/**
 * A {@link BaseBindingFragment} that displays a list of all major Android versions.
 *
 * This fragment is responsible for:
 * - Inflating the layout using {@link AndroidVersionsInflater}.
 * - Setting up a {@link RecyclerView} with an adapter to display a list of Android versions.
 * - Providing a predefined list of Android versions and their corresponding icons.
 */
public final class AndroidVersionsFragment extends BaseBindingFragment {

    /**
     * ListInitializer builds the adapter on first getValue. The synchronized lazy then returns
     * that single instance on every later getValue in this fragment.
     */
    public final Lazy adapter = LazyKt.lazy(new ListInitializer(this,
            18));

    public AndroidVersionsFragment() {
        super(AndroidVersionsInflater.INFLATOR);
    }

    @Override
    public final void onViewReady() {
        ((FragmentAndroidVersionsBinding) getBinding()).recyclerView.setAdapter((LifecycleAdapter) adapter.getValue());

        // The array order is the order handed to the adapter, from 1.0 to 15. Range labels such as
        // "Android 4.1-4.3" cover several releases in one entry.
        List androidVersions = ArraysKt.asList(new AndroidVersionInfo[]{
                new AndroidVersionInfo("Android 1.0", 2131165349),
                new AndroidVersionInfo("Android 1.5", 2131165356),
                new AndroidVersionInfo("Android 1.6", 2131165357),
                new AndroidVersionInfo("Android 2.1", 2131165358),
                new AndroidVersionInfo("Android 2.2", 2131165359),
                new AndroidVersionInfo("Android 2.3", 2131165360),
                new AndroidVersionInfo("Android 3.0-3.2", 2131165361),
                new AndroidVersionInfo("Android 4.0", 2131165362),
                new AndroidVersionInfo("Android 4.1-4.3", 2131165363),
                new AndroidVersionInfo("Android 4.4", 2131165364),
                new AndroidVersionInfo("Android 5.0-5.1", 2131165365),
                new AndroidVersionInfo("Android 6.0", 2131165366),
                new AndroidVersionInfo("Android 7.0-7.1", 2131165367),
                new AndroidVersionInfo("Android 8.0-8.1", 2131165368),
                new AndroidVersionInfo("Android 9", 2131165369),
                new AndroidVersionInfo("Android 10", 2131165350),
                new AndroidVersionInfo("Android 11", 2131165351),
                new AndroidVersionInfo("Android 12", 2131165352),
                new AndroidVersionInfo("Android 13", 2131165353),
                new AndroidVersionInfo("Android 14", 2131165354),
                new AndroidVersionInfo("Android 15", 2131165355)
        });

        // A mutable copy of the fixed-size asList view is passed, so the adapter receives a list
        // that supports add and remove.
        LifecycleAdapter.setItems((LifecycleAdapter) adapter.getValue(),
                CollectionsKt.toMutableList(androidVersions));
    }

    /**
     * Nothing to do here; the list is rebuilt in onViewReady.
     */
    @Override
    public final void onFirstViewCreated() {
    }
}
