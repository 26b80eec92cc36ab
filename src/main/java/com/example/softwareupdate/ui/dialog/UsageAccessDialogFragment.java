/*
 * Shows a full-screen, transparent-background dialog that asks for usage access. The constructor
 * registers an activity-result launcher whose results go to UsageAccessResultCallback.
 * onViewCreated builds the binding by hand, widens the window and wires two debounced click
 * handlers plus show and dismiss listeners. onDestroyView clears the binding, so the binding is
 * only usable between a successful onViewCreated and onDestroyView.
 */
package com.example.softwareupdate.ui.dialog;

import app.ui.ComponentProvider;
import app.ui.ServiceProvider;
import app.ui.ViewModelProvider;

import callbacks.UsageAccessResultCallback;

import app.datausage.ui.DialogDismissListener;

import usageaccess.DialogShowListener;
import usageaccess.UsageAccessClickListener;

import com.example.softwareupdate.databinding.UsageAccessDialogBinding;

import app.icons.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import extensions.ViewExtensions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.R;

public final class UsageAccessDialogFragment extends DialogFragment {

    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; registering later throws IllegalStateException.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Null before onViewCreated finishes and after onDestroyView, and also stays null if a
     * required child view is missing, because that path throws before assigning it.
     */
    public UsageAccessDialogBinding binding;
    /**
     * Lazily created on first getValue with no synchronization, like the other view-model fields
     * in these screens.
     */
    public final Object viewModel;
    public final Lazy itemAdapter;

    public UsageAccessDialogFragment() {
        super(R.layout.dialog_usage_access);
        ServiceProvider provider = new ServiceProvider(4);
        this.itemAdapter = LazyKt.lazy(provider);
        ComponentProvider componentProvider = new ComponentProvider(this, 2);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(
                this, componentProvider, 6));
        ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , new UsageAccessResultCallback(this, 2));
        this.permissionLauncher = resultLauncher;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stretch the dialog window over the whole screen with a transparent background
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Dialog dialog = getDialog();
        params.copyFrom((dialog != null && (dialog.getWindow() != null)) ? dialog.getWindow().getAttributes() : null);
        // A value of -1 is MATCH_PARENT, so the window fills the screen in both directions.
        params.width = -1;
        params.height = -1;
        Dialog currentDialog = getDialog();
        // Checked again because getDialog can return null, and the window settings are applied
        // only when both the dialog and its window exist.
        if (currentDialog != null && (currentDialog.getWindow() != null)) {
            Window window = currentDialog.getWindow();
            window.setAttributes(params);
            window.addFlags(Integer.MIN_VALUE);
            window.getDecorView().setSystemUiVisibility(256);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // id always holds the view ID being looked up, so that if a lookup fails the exception
        // message names the missing view.
        int id = 2131296415;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296415);
        if (actionButton != null) {
            // id is updated before the second lookup, so a missing text view is reported by its
            // own name and not by the button's.
            id = 2131296422;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296422);
            if (textView != null) {
                // The root view is cast to ConstraintLayout, so the layout's root must be one or
                // this line throws ClassCastException.
                this.binding = new UsageAccessDialogBinding(textView, (ConstraintLayout) view, actionButton);
                ViewUtils.setCornerRadius(textView, 12.0F);
                UsageAccessDialogBinding binding = this.binding;
                // Clicks within 500 ms of the last one are dropped. The button uses listener
                // selector 0 and the text view uses selector 1.
                ViewExtensions.setDebouncedClick(binding.button, 500L, new UsageAccessClickListener(this, 0));
                binding = this.binding;
                ViewExtensions.setDebouncedClick(binding.textView, 500L, new UsageAccessClickListener(this, 1));

                Dialog dialogIns = getDialog();
                if (dialogIns != null) {
                    dialogIns.setOnShowListener(new DialogShowListener());
                }

                Dialog dialogDis = getDialog();
                if (dialogDis != null) {
                    dialogDis.setOnDismissListener(new DialogDismissListener(this, 1));
                }

                return;
            }
        }

        // Reached only when one of the two lookups returned null. getResourceName turns the stored
        // id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
