package datamanager;

import app.datausage.ui.DataUsageBindingInflater;

/**
 * The data manager's binding inflater under the name DataManagerFragment gives it: the shared
 * DataUsageBindingInflater (layout fragment_data_manager).
 */
public final class DataManagerBindingInflater {
    public static final DataUsageBindingInflater INSTANCE = DataUsageBindingInflater.inflater;

    private DataManagerBindingInflater() {
    }
}
