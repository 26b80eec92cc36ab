/*
 * Holds two lazily created state flows, one for overall usage and one for per-app usage, plus the
 * StatsManagers repository. refresh marks the usage flow Loading and launches
 * DataUsageSummaryLoader for the given network type in the view model scope.
 */
package app.datausage.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.device.StatsManagers;
import app.icons.UiState.Loading;
import app.ui.ServiceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppsDataUsageViewModel extends ViewModel {
    public final Lazy appsFlow;

    public final StatsManagers repository;

    public final Lazy usageFlow;

    public AppsDataUsageViewModel(StatsManagers repository) {
        super();
        this.repository = repository;
        ServiceProvider usageInitializer = new ServiceProvider(1);
        this.usageFlow = LazyKt.lazy(usageInitializer);
        ServiceProvider appsInitializer = new ServiceProvider(2);
        this.appsFlow = LazyKt.lazy(appsInitializer);
    }

    /**
     * Static, so it takes the view model explicitly; the usage flow is created here on first
     * access if nothing has read it before.
     */
    public static void refresh(AppsDataUsageViewModel app, int networkType) {
        MutableStateFlow usage = (MutableStateFlow) app.usageFlow.getValue();
        Loading loading = new Loading();
        usage.setValue(loading);
        BuildersKt.launch(ViewModelKt.getViewModelScope(app), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DataUsageSummaryLoader(app, networkType).invoke(scope, continuation));
    }

}
