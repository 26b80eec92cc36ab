/*
 * A function reference bound to a CyriBexFragment as its receiver, built in CyriBexTask kind 0 for
 * restore(String, File). invoke stores the name and file on the fragment and shows the dialog from
 * dialogLazy.
 */
package cyribex;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import com.example.softwareupdate.ui.restore_apps.CyriBexFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ShowRestoreDialog extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        File file = (File) obj2;
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(file, "p1");
        // The receiver must be a CyriBexFragment, as bound in CyriBexTask.
        CyriBexFragment cyriBexFragment = (CyriBexFragment) this.receiver;
        // CyriBexTask later reads pendingName in kind 3 and backupFolder in its default case.
        cyriBexFragment.pendingName = str;
        cyriBexFragment.backupFolder = file;
        ((AlertDialog) cyriBexFragment.dialogLazy.getValue()).show();
        return Unit.INSTANCE;
    }

    public ShowRestoreDialog(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
