/*
 * Shows installed apps in a vertical RecyclerView and drives the host activity's check-updates
 * button and status label. onViewReady first reads three flags from the navigation arguments. When
 * isScanningApps is set it shows the button; otherwise it hides the button and sets the label to
 * one of three strings chosen by areLoadingSystemApps and isCheckingUpdates. It then attaches the
 * adapter and starts a coroutine in the view lifecycle scope that collects the shared view model's
 * allApps flow through InstalledAppsLifecycleCollector. Finally it sets the adapter's click
 * handler and gives the activity button a debounced click listener. Each step that reaches the
 * activity first checks instanceof MainActivity, so under another host only the list is set up.
 */
package com.example.softwareupdate.ui.apps;

import app.adapters.ItemAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.scan.InstalledAppsActionHandler;
import app.scan.InstalledAppsArgumentProvider;
import app.scan.InstalledAppsBindingInflater;
import app.scan.InstalledAppsFragmentArgs;
import app.scan.InstalledAppsLifecycleCollector;

import callbacks.ResultCallback;

import com.example.softwareupdate.ui.home.MainActivity;
import com.google.android.material.button.MaterialButton;

import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.example.softwareupdate.databinding.FragmentInstalledAppsBinding;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.screen.BaseBindingFragment;

import app.datausage.ui.UiCallbacks;

import app.views.NavControllerHelper;
import kotlinx.coroutines.flow.FlowKt;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.ViewModelProvider;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import app.threads.SharedViewModel;

import app.icons.DebouncedClickListener;
import app.icons.ViewUtils;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A {@link BaseBindingFragment} responsible for displaying a list of the applications installed on the device.
 *
 * This fragment:
 * - Displays the installed apps in a list fed by the view model's app flow.
 * - Handles clicks on the items of the list.
 * - Shows or hides the activity's check-updates button and updates its status text
 *   depending on whether apps are being scanned, system apps are being loaded or updates are checked.
 */

public final class InstalledAppsFragment extends BaseBindingFragment {

    /**
     * The shared view model is created on first getValue. LazyThreadSafetyMode.NONE does no
     * locking, so that first access happens on one thread, here the main thread in onViewReady.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelProvider(this,
                    new InstalledAppsArgumentProvider(this,
                            0), 10));

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment reaches the created state; calling it from onViewReady would throw.
     */
    public final ActivityResultLauncher requestLauncher;

    /**
     * Holds the navigation arguments parsed into InstalledAppsFragmentArgs. getViewModel returns
     * this object, and onViewReady reads its isScanningApps, areLoadingSystemApps and
     * isCheckingUpdates flags from it.
     */
    public final NavArgsLazy viewModelLazy2 = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(InstalledAppsFragmentArgs.class),
            new InstalledAppsArgumentProvider(this,
                    1));

    public String searchQuery = "";
    /**
     * The synchronized lazy returns one adapter instance, so the adapter set on the RecyclerView
     * and the one given the click handler are the same object.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new InstalledAppsActionHandler(this,
            1));

    public InstalledAppsFragment() {
        // The inflater passed to the base class produces the FragmentInstalledAppsBinding that
        // getBinding returns.
        super(InstalledAppsBindingInflater.INFLATER);
        this.requestLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(this, 24));
    }

    /**
     * Called after the view has been created and the initial view binding is complete.
     *
     * This method sets up the activity's status views, the adapter and layout manager,
     * the data collection from the ViewModel, and the click listeners.
     */

    @Override
    public final void onViewReady() {
        // Stays null unless the host is a MainActivity. Only the final button-binding step reads
        // it, after it is reassigned there.
        MainActivity activity = null;
        // isScanningApps takes priority: while it is true the button is shown and the status label
        // is left as it was.
        if (this.getViewModel().isScanningApps) {
            FragmentActivity currentActivity = this.getActivity();
            MainActivity mainActivity;
            if (currentActivity instanceof MainActivity) {
                mainActivity = (MainActivity) currentActivity;
            } else {
                mainActivity = null;
            }

            // checkUpdatesButton is a lazy value that can yield null, so both the activity and the
            // view are null-checked before use.
            if (mainActivity != null) {
                TextView checkUpdatesButton = (TextView) mainActivity.checkUpdatesButton.getValue();
                if (checkUpdatesButton != null) {
                    ViewUtils.show2(checkUpdatesButton);
                }
            }
        } else {
            FragmentActivity currentActivity = this.getActivity();
            MainActivity mainActivity;
            if (currentActivity instanceof MainActivity) {
                mainActivity = (MainActivity) currentActivity;
            } else {
                mainActivity = null;
            }

            if (mainActivity != null) {
                TextView checkUpdatesButton = (TextView) mainActivity.checkUpdatesButton.getValue();
                if (checkUpdatesButton != null) {
                    ViewUtils.hide(checkUpdatesButton);
                }
            }

            // Exactly one status string is chosen here. Loading system apps comes first, then not
            // checking updates, then checking updates. For example, with both flags true the first
            // string is shown, and with both false the second.
            if (this.getViewModel().areLoadingSystemApps) {
                FragmentActivity statusActivity = this.getActivity();
                MainActivity statusMainActivity;
                if (statusActivity instanceof MainActivity) {
                    statusMainActivity = (MainActivity) statusActivity;
                } else {
                    statusMainActivity = null;
                }

                if (statusMainActivity != null) {
                    TextView statusLabel = (TextView) statusMainActivity.statusLabel.getValue();
                    if (statusLabel != null) {
                        statusLabel.setText(this.getString(2131886415));
                    }
                }
            } else if (!this.getViewModel().isCheckingUpdates) {
                FragmentActivity statusActivity = this.getActivity();
                MainActivity statusMainActivity;
                if (statusActivity instanceof MainActivity) {
                    statusMainActivity = (MainActivity) statusActivity;
                } else {
                    statusMainActivity = null;
                }

                if (statusMainActivity != null) {
                    TextView statusLabel = (TextView) statusMainActivity.statusLabel.getValue();
                    if (statusLabel != null) {
                        statusLabel.setText(this.getString(2131886430));
                    }
                }
            } else {
                FragmentActivity statusActivity = this.getActivity();
                MainActivity statusMainActivity;
                if (statusActivity instanceof MainActivity) {
                    statusMainActivity = (MainActivity) statusActivity;
                } else {
                    statusMainActivity = null;
                }

                if (statusMainActivity != null) {
                    TextView statusLabel = (TextView) statusMainActivity.statusLabel.getValue();
                    if (statusLabel != null) {
                        statusLabel.setText(this.getString(2131886252));
                    }
                }
            }
        }

        // The layout manager must be set before the adapter so the RecyclerView can lay out items
        // once data arrives.
        FragmentInstalledAppsBinding binding = (FragmentInstalledAppsBinding) this.getBinding();
        this.requireContext();
        // Vertical and not reversed, so the first item in the list is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        ((FragmentInstalledAppsBinding) this.getBinding()).recyclerView.setAdapter(this.getAdapter());
        // Reads allApps from the same view model instance each time. asStateFlow wraps it
        // read-only, so the collector can observe it but not assign to it.
        MutableStateFlow allApps = (MutableStateFlow) ((SharedViewModel) ((Lazy) this.viewModelLazy).getValue())
                .allApps.getValue();
        StateFlow appsFlow = FlowKt.asStateFlow(allApps);
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Launched in the view lifecycle owner's scope, so collection is cancelled when this view
        // is destroyed and starts again with the next view. The collector receives the flow and
        // this fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new InstalledAppsLifecycleCollector(viewLifecycleOwner, null, appsFlow, this));
        ItemAdapter adapter = this.getAdapter();
        // Item clicks are routed to this UiCallbacks handler on the same adapter instance that the
        // RecyclerView shows.
        UiCallbacks itemClickCallback = new UiCallbacks(this, 11);
        adapter.clickHandler = itemClickCallback;
        FragmentActivity currentActivity = this.getActivity();
        if (currentActivity instanceof MainActivity) {
            activity = (MainActivity) currentActivity;
        }

        if (activity != null) {
            View checkUpdatesButton = (TextView) activity.checkUpdatesButton.getValue();
            if (checkUpdatesButton != null) {
                InstalledAppsActionHandler onSafeClick = new InstalledAppsActionHandler(this, 0);
                if (!(checkUpdatesButton instanceof MaterialButton)) {
                    boolean isClickableView = checkUpdatesButton instanceof AppCompatButton;
                }
                NavControllerHelper.bind(checkUpdatesButton);
                // A new LongRef is made on each onViewReady and passed to the listener together
                // with the 500 ms window, so every view gets its own debounce record.
                Ref.LongRef lastClickTime = new Ref.LongRef();
                // setOnClickListener replaces any listener set earlier on the activity's button,
                // so coming back to this screen does not stack handlers.
                checkUpdatesButton.setOnClickListener(new DebouncedClickListener(lastClickTime,
                        500L,
                        onSafeClick));
            }
        }
    }

    @Override
    public final void onFirstViewCreated() {
    }

    /**
     * Returns the single lazily created adapter; the first call creates it.
     */
    public final ItemAdapter getAdapter() {
        return (ItemAdapter) this.adapterLazy.getValue();
    }

    /**
     * Returns the parsed navigation arguments rather than a view model; the first call parses
     * them.
     */
    public final InstalledAppsFragmentArgs getViewModel() {
        return (InstalledAppsFragmentArgs) this.viewModelLazy2.getValue();
    }
}
