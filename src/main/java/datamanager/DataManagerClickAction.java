package datamanager;

import app.datausage.ui.DataManagerNavigator;

import com.example.softwareupdate.ui.data_manager.DataManagerFragment;

import kotlin.jvm.functions.Function0;

/**
 * A data manager card's click under the name DataManagerFragment gives it: DataManagerNavigator of
 * the same kind (0 mobile, 1 Wi-Fi) opens the per-app screen.
 */
public final class DataManagerClickAction implements Function0 {
    public final DataManagerNavigator navigator;

    public DataManagerClickAction(DataManagerFragment dataManagerFragment, int $tmp0) {
        this.navigator = new DataManagerNavigator(dataManagerFragment, $tmp0);
    }

    @Override
    public final Object invoke() {
        return this.navigator.invoke();
    }
}
