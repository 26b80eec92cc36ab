/*
 * Returns the DataManagerFragment's hosting activity when invoked; both values of $tmp0 give the
 * same result, and requireActivity throws if the fragment is not attached.
 */
package app.datausage.ui;

import com.example.softwareupdate.ui.data_manager.DataManagerFragment;

import kotlin.jvm.functions.Function0;

public final class DataManagerActivityProvider implements Function0 {
    public final int $tmp0;
    public final DataManagerFragment this$0;

    public DataManagerActivityProvider(DataManagerFragment dataManagerFragment, int $tmp0) {
        this.$tmp0 = $tmp0;
        this.this$0 = dataManagerFragment;
    }

    @Override
    public final Object invoke() {
        switch ($tmp0) {
            case 0:
                return this.this$0.requireActivity();
            default:
                return this.this$0.requireActivity();
        }
    }
}
