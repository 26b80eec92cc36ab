/*
 * Navigates from the data manager screen to the apps data usage screen when invoked, with $tmp0
 * choosing the arguments: 0 passes network type 0 with usedBytes, and any other value passes
 * network type 1 with totalBytes.
 */
package app.datausage.ui;

import com.example.softwareupdate.ui.data_manager.DataManagerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.views.NavControllerHelper;

public final class DataManagerNavigator implements Function0 {
    public final int $tmp0;
    public final DataManagerFragment this$0;

    public DataManagerNavigator(DataManagerFragment dataManagerFragment, int $tmp0) {
        this.$tmp0 = $tmp0;
        this.this$0 = dataManagerFragment;
    }

    @Override
    public final Object invoke() {
        switch ($tmp0) {
            case 0:
                // Each call builds a fresh action, so the byte count is read at invoke time, not
                // when this object is constructed.
                NavControllerHelper.findNavController(this.this$0).navigate(new DataManagerToAppsDataUsageAction(0, this.this$0.usedBytes));
                return Unit.INSTANCE;
            default:
                NavControllerHelper.findNavController(this.this$0).navigate(new DataManagerToAppsDataUsageAction(1, this.this$0.totalBytes));
                return Unit.INSTANCE;
        }
    }
}
