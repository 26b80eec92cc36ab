/*
 * Handles a dialog's dismissal in one of two ways, chosen by kind. Kind 0 resets the app-usage
 * detail header of an AppsDataUsageFragment to its starting text. UiCallbacks kind 0 appends each
 * value after its label, so this reset keeps values from piling up between openings. Any other
 * kind pops the navigation back stack of a UsageAccessDialogFragment, but only while a fixed
 * destination is the current one.
 */
package app.datausage.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment;
import com.example.softwareupdate.ui.dialog.UsageAccessDialogFragment;

import com.example.softwareupdate.databinding.AppUsageDetailBinding;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.NavHostFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * 0 resets the usage header; any other value runs the back-stack branch.
     */
    public final int kind;
    /**
     * Must be an AppsDataUsageFragment for kind 0 and a UsageAccessDialogFragment otherwise,
     * because each branch casts it.
     */
    public final Fragment fragment;


    @Override
    public final void onDismiss(DialogInterface dialog) {

        switch(kind) {



            case 0: {

                AppsDataUsageFragment fragment = (AppsDataUsageFragment) this.fragment;
                // The header binding is the same one UiCallbacks kind 0 fills and DialogFactory
                // kind 1 shows in the dialog, so this reset clears what the user just saw.
                AppUsageDetailBinding viewBinding = (AppUsageDetailBinding)fragment.headerBinding.getValue();

                // Sent and received get a fixed zero value, while the labelled fields below get
                // their label text back from resources, because the next fill appends a value
                // after each label.
                viewBinding.sentData.setText("0.00 MB");
                viewBinding.receivedData.setText("0.00 MB");
                viewBinding.totalData.setText(
                        fragment.getString(2131886423)
                );
                viewBinding.uid.setText(
                        fragment.getString(2131886428)
                );
                viewBinding.screenTime.setText(
                        fragment.getString(2131886398)
                );
                viewBinding.backgroundData.setText(
                        fragment.getString(2131886158)
                );
                break;
            }

            default: {

                UsageAccessDialogFragment usageAccessDialog = (UsageAccessDialogFragment) fragment;

                NavBackStackEntry currentBackStackEntry =
                        NavHostFragment
                                .findNavController(usageAccessDialog)
                                .getCurrentBackStackEntry();

                // The pop happens only when the current entry is the fixed destination, so a
                // dismissal after the screen has already changed leaves the new top entry in
                // place.
                if(
                        currentBackStackEntry != null
                                && currentBackStackEntry.getDestination().getId() == 2131296998
                ) {
                    NavHostFragment
                            .findNavController(usageAccessDialog)
                            .popBackStack();
                }
            }
        }
    }

    /**
     * The kind argument must match the fragment type the branch casts to, as described for the
     * fragment field.
     */
    public DialogDismissListener(Fragment fragment, int kind) {
        super();
        this.fragment = fragment;
        this.kind = kind;
    }

}
