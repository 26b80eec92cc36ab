/*
 * Reacts to UiState values emitted by flows that the apps data usage fragment collects, with $tmp0
 * choosing between two behaviours. In mode 0 it mirrors the state onto the fragment's navigator,
 * showing it while loading and dismissing it otherwise, and hands a successful app list to the
 * adapter's list differ. In any other mode, a successful list starts a per-app usage load: the
 * view model's apps flow is set to Loading, and AppsUsageSummaryLoader is launched in the view
 * model scope with the context, the list and the network type. Each emit returns Unit directly and
 * never suspends.
 */
package app.datausage.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment;

import java.util.List;

import androidx.recyclerview.widget.AsyncListDiffer;
import app.adapters.ProgressAdapter;
import app.icons.UiState.Error;
import app.icons.UiState.Loading;
import app.icons.UiState.Success;
import app.icons.UiState;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class AppsDataUsageStateCollector implements FlowCollector {
    public final int $tmp0;
    public final AppsDataUsageFragment this$0;

    public AppsDataUsageStateCollector(CoroutineScope scope$inlined, AppsDataUsageFragment this_appsDataUsageFragment, int $tmp0) {
        this.$tmp0 = $tmp0;
        this.this$0 = this_appsDataUsageFragment;
    }

    // 0: shows the loaded app list; otherwise starts loading usage for the listed apps
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch ($tmp0) {
            case 0: {
                UiState uiState = (UiState) value;
                if (uiState instanceof Error) {
                    this.this$0.getNavigator().dismiss();
                } else {
                    if (uiState instanceof Loading) {
                        this.this$0.getNavigator().show();
                    } else {
                        // Any UiState that is not Error, Loading or Success ends in
                        // NoWhenBranchMatchedException.
                        if (!(uiState instanceof Success)) throw new NoWhenBranchMatchedException();
                        this.this$0.getNavigator().dismiss();
                        List apps = (List) ((Success) uiState).data;
                        // A Success with null data still dismisses the navigator but leaves the
                        // shown list unchanged.
                        if (apps != null) {
                            apps.toString();
                            ProgressAdapter adapter = (ProgressAdapter) this.this$0.appAdapter.getValue();
                            ((AsyncListDiffer) adapter.getListDiffer()).submitList(apps, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                UiState uiState = (UiState) value;
                if ((uiState instanceof Error) || (uiState instanceof Loading)) {
                    // nothing to load while loading or after a failure
                } else {
                    if (!(uiState instanceof Success)) throw new NoWhenBranchMatchedException();
                    List apps = (List) ((Success) uiState).data;
                    if (apps != null) {
                        AppsDataUsageViewModel vm = (AppsDataUsageViewModel) ((Lazy) this.this$0.dataUsageViewModel).getValue();
                        Context context = this.this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // The network type handed to the loader comes from the value held in
                        // totalViewModel.
                        AppsDataUsageFragmentArgs args = (AppsDataUsageFragmentArgs) this.this$0.totalViewModel.getValue();
                        MutableStateFlow appsState = (MutableStateFlow) vm.appsFlow.getValue();
                        Loading loading = new Loading();
                        // The apps flow is set to Loading before the launch, so observers see
                        // Loading from the moment the load is started.
                        appsState.setValue(loading);
                        // The job runs in the view model scope, so it is cancelled with the view
                        // model rather than with the fragment's view.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AppsUsageSummaryLoader(vm, context, apps, args.networkType).invoke(scope, cont));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
