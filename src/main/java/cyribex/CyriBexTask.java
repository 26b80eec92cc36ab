/*
 * A zero-argument function whose kind chooses a job for the restore fragment: composing the list
 * content, inflating the restore dialog's binding, building the alert dialog around that binding,
 * opening the store page for the pending name, or deleting the stored backup and reloading the
 * list. Kind 2 reads the binding through dialogBindingLazy, and kinds 3 and above dismiss the
 * dialog held by dialogLazy, so they depend on those values.
 */
package cyribex;

import adapters.AppListAdapter;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.example.softwareupdate.databinding.DialogRestoreBinding;

import compose.ComposeHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;

import app.icons.ViewUtils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.example.softwareupdate.R;
import com.example.softwareupdate.ui.restore_apps.CyriBexFragment;

import java.io.File;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class CyriBexTask implements Function0 {
    public final int kind;
    public final CyriBexFragment fragment;

    public CyriBexTask(CyriBexFragment cyriBexFragment, int i) {
        this.kind = i;
        this.fragment = cyriBexFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CyriBexFragment cyriBexFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // A two-argument function reference bound to the fragment for restore(String,
                // File). The adapter gets the fragment and this reference, and the composed result
                // is returned.
                ShowRestoreDialog showRestoreDialog = new ShowRestoreDialog(2, cyriBexFragment, CyriBexFragment.class, "restore", "restore(Ljava/lang/String;Ljava/io/File;)V", 0);
                return ComposeHelper.compose(new AppListAdapter(1, cyriBexFragment, showRestoreDialog));
            }
            case 1: {
                // The view is inflated without a parent. missingId starts at the message view and
                // switches to the title once the message is found, so the exception names the
                // first view that is missing.
                View inflate = cyriBexFragment.getLayoutInflater().inflate(R.layout.dialog_restore, null, false);
                int missingId = R.id.deleteMessage;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.deleteMessage);
                if (textView != null) {
                    missingId = R.id.deleteTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.deleteTitle);
                    if (titleView != null) {
                        return new DialogRestoreBinding((ConstraintLayout) inflate, textView, titleView);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 2: {
                // The dialog shows the binding's root view, and the background is set only when
                // the dialog has a window.
                AlertDialog.Builder builder = new AlertDialog.Builder(cyriBexFragment.requireContext());
                ConstraintLayout root = ((DialogRestoreBinding) cyriBexFragment.dialogBindingLazy.getValue()).root;
                builder.setView(root);
                Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(2131034918);
                }
                return dialog;
            }
            case 3: {
                String str = cyriBexFragment.pendingName;
                // Tries the store app's market URI first, then the https store page, and shows a
                // toast only when neither can be opened.
                ActivityResultLauncher launcher = cyriBexFragment.resultLauncher;
                try {
                    Uri parse = Uri.parse("market://details?id=" + str);
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.setFlags(268435456);
                    launcher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                    try {
                        Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=" + str);
                        Intent intent2 = new Intent("android.intent.action.VIEW", parse2);
                        intent2.setFlags(268435456);
                        launcher.launch(intent2);
                    } catch (ActivityNotFoundException e2) {
                        e2.getMessage();
                        Context requireContext = cyriBexFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        LinkedHashMap cache = ViewUtils.cache;
                        Toast.makeText(requireContext, "Play store not installed!", 1).show();
                    }
                }
                ((AlertDialog) cyriBexFragment.dialogLazy.getValue()).dismiss();
                return unit;
            }
            default: {
                // With no backupFolder the dialog is just dismissed. A successful delete
                // relaunches LoadDeletedAppsCoroutine on the fragment's lifecycle scope, and
                // File.delete returning false, as it does for a non-empty directory, shows the
                // error toast instead.
                File file = cyriBexFragment.backupFolder;
                if (file != null) {
                    if (file.delete()) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cyriBexFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDeletedAppsCoroutine(cyriBexFragment, null));
                    } else {
                        Context requireContext2 = cyriBexFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                        LinkedHashMap cache = ViewUtils.cache;
                        Toast.makeText(requireContext2, "Error deleting file!", 1).show();
                    }
                }
                ((AlertDialog) cyriBexFragment.dialogLazy.getValue()).dismiss();
                return unit;
            }
        }
    }
}
