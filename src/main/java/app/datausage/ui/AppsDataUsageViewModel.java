package app.datausage.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.device.StatsManagers;
import app.icons.Loading;
import app.ui.ServiceProvider;

import core.Lazy;
import coroutines.CoroutineBuilders;
import flow.MutableState;
import flow.MutableStateImpl;

public final class AppsDataUsageViewModel extends ViewModel {
    public final Lazy appsFlow;

    public final StatsManagers repository;

    public final Lazy usageFlow;

    /**
     * Both state holders are lazy: each is created on its first getValue and then reused.
     */
    public AppsDataUsageViewModel(StatsManagers repository) {
        super();
        this.repository = repository;
        ServiceProvider usageInitializer = new ServiceProvider(1);
        this.usageFlow = new Lazy(usageInitializer);
        ServiceProvider appsInitializer = new ServiceProvider(2);
        this.appsFlow = new Lazy(appsInitializer);
    }

    /**
     * Publishes Loading to usageFlow before launching the summary load. The load runs in
     * viewModelScope, so it is cancelled when the view model is cleared.
     */
    public static void refresh(AppsDataUsageViewModel app, int networkType) {
        MutableState usage = (MutableState) app.usageFlow.getValue();
        Loading loading = new Loading();
        ((MutableStateImpl) usage).updateState(null, loading);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(app), null, new DataUsageSummaryLoader(app, networkType, null), 3);
    }

}
