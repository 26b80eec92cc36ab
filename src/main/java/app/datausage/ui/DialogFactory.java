/*
 * Builds one of three objects for an AppsDataUsageFragment on each invoke, chosen by kind. Kind 0
 * inflates the app-usage detail layout and checks every required child before returning an
 * AppUsageDetailBinding. Kind 1 wraps the root of the fragment's headerBinding value in an
 * AlertDialog whose dismissal resets that header through DialogDismissListener kind 0. Any other
 * kind creates a ProgressAdapter from the byte count held in the fragment's totalViewModel value.
 */
package app.datausage.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.ProgressAdapter;

import androidx.appcompat.app.AlertDialog;

import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import com.example.softwareupdate.databinding.AppUsageDetailBinding;


import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

public final class DialogFactory implements Function0 {

    /**
     * 0 builds the header binding, 1 builds the dialog, and any other value builds the progress
     * adapter.
     */
    public final int kind;

    /**
     * Source of the layout inflater, context, header binding and arguments that the branches read.
     */
    public final AppsDataUsageFragment fragment;

    @Override
    public final Object invoke() {
        switch(kind) {

            case 0: {
                // The layout is inflated with no parent and left unattached, because its root
                // later becomes an AlertDialog's content view.
                View view = this.fragment.getLayoutInflater().inflate(
                        2131492912,
                        null,
                        false
                );

                // Children are looked up one after another. viewId always holds the id of the last
                // lookup tried, so whichever lookup returns null, the fall-through below reports
                // that id.
                int viewId = 2131296372;
                TextView appName = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (appName != null) {
                    viewId = 2131296387;
                    TextView backgroundData = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (backgroundData != null) {
                        viewId = 2131296427;
                        MaterialButton openSettings = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                        if (openSettings != null) {
                            viewId = 2131296518;
                            // Both dividers, like three of the text views further on, are only
                            // checked for presence and are not kept in the binding.
                            if ((MaterialDivider) ViewBindings.findChildViewById(view, viewId) != null) {
                                viewId = 2131296519;
                                if ((MaterialDivider) ViewBindings.findChildViewById(view, viewId) != null) {
                                    viewId = 2131296600;
                                    ImageFilterView icon = (ImageFilterView) ViewBindings.findChildViewById(view, viewId);
                                    if (icon != null) {
                                        viewId = 2131296785;
                                        TextView packageName = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (packageName != null) {
                                            viewId = 2131296786;
                                            if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                viewId = 2131296813;
                                                TextView receivedData = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                if (receivedData != null) {
                                                    viewId = 2131296814;
                                                    if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                        viewId = 2131296846;
                                                        TextView screenTime = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (screenTime != null) {
                                                            viewId = 2131296868;
                                                            TextView sentData = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                            if (sentData != null) {
                                                                viewId = 2131296869;
                                                                if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                    viewId = 2131296972;
                                                                    TextView totalData = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                    if (totalData != null) {
                                                                        viewId = 2131296990;
                                                                        TextView uid = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (uid != null) {
                                                                            // The root is cast to ConstraintLayout, so the
                                                                            // layout's root element must be one or this throws
                                                                            // ClassCastException.
                                                                            return new AppUsageDetailBinding(
                                                                                    (ConstraintLayout) view,
                                                                                    appName,
                                                                                    backgroundData,
                                                                                    openSettings,
                                                                                    icon,
                                                                                    packageName,
                                                                                    receivedData,
                                                                                    screenTime,
                                                                                    sentData,
                                                                                    totalData,
                                                                                    uid
                                                                            );
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. If, say, the package-name view is
                // missing, viewId still holds that view's id, and its resource name ends the
                // message.
                String resourceName = view.getResources().getResourceName(viewId);
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(resourceName)
                );
            }

            case 1: {
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // the dialog can only be built while the fragment is attached.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
                ConstraintLayout root = ((AppUsageDetailBinding)this.fragment.headerBinding.getValue()).root;
                // A view can have only one parent, so the header root must not already be inside
                // another view when it is set as the dialog's content.
                builder.setView(root);

                Dialog dialog = builder.create();
                Window window = dialog.getWindow();

                // getWindow can return null, so the window is checked before its background
                // drawable is replaced.
                if (window != null) {
                    window.setBackgroundDrawableResource(2131034918);
                }

                // Kind 0 resets the header's labels and values each time this dialog closes, ready
                // for the next app.
                DialogDismissListener onDialogClosedCallback =
                        new DialogDismissListener(
                                fragment,
                                0
                        );
                dialog.setOnDismissListener(onDialogClosedCallback);

                return dialog;
            }

            default:
                // The totalViewModel value is cast to AppsDataUsageFragmentArgs, and only its
                // currentNetworkDataUsageBytes is passed to the new adapter.
                return
                    new ProgressAdapter(
                        ((AppsDataUsageFragmentArgs)this.fragment.totalViewModel.getValue())
                            .currentNetworkDataUsageBytes
                    );
        }
    }

    /**
     * The kind argument is fixed for this instance's life, so each lazy value it backs always gets
     * the same kind of object.
     */
    public DialogFactory(AppsDataUsageFragment fragment, int kind) {
        super();
        this.fragment = fragment;
        this.kind = kind;

    }
}
