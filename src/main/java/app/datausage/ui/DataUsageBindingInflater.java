/*
 * Inflates the data manager layout and wraps it in a FragmentDataManagerBinding, exposed as a
 * three-argument function object that takes the inflater, the parent and the attach flag. invoke
 * inflates without attaching and attaches by hand only when asked. It then checks nineteen child
 * IDs in a fixed order. Ten of the found children are kept and passed to the binding along with
 * the ConstraintLayout root, while the other nine only have to exist. The first missing child
 * stops the chain, and that child is reported by name.
 */
package app.datausage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import com.example.softwareupdate.databinding.FragmentDataManagerBinding;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DataUsageBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * A single shared instance; the constructor arguments give arity 3 and describe the referenced
     * binding inflate method for Kotlin function-reference metadata.
     */
    public static final DataUsageBindingInflater inflater = new DataUsageBindingInflater(3, FragmentDataManagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentDataManagerBinding;", 0);

    public DataUsageBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (boolean) attachArg;
        // Only the inflater is null-checked; parent may be null as long as attachToParent is
        // false.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attach false returns the layout's own root, which becomes the binding
        // root and is searched for every child below.
        View root = layoutInflater.inflate(2131492924, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating keeps root as the layout's own view, not the
            // parent that inflate with attach true would return.
            parent.addView(root);
        }
        // id holds the view reported when a required child is missing
        int id = 2131296615;
        // The first four IDs are checked for presence only; none of these views goes into the
        // binding.
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = 2131296624;
            if (ViewBindings.findChildViewById(root, id) != null) {
                id = 2131296666;
                if (ViewBindings.findChildViewById(root, id) != null) {
                    id = 2131296702;
                    if (ViewBindings.findChildViewById(root, id) != null) {
                        id = 2131296703;
                        // findChildViewById searches below each direct child of root, so these
                        // views may sit at any depth. The result is typed as TextView through the
                        // generic return, so a view of another type under this ID throws
                        // ClassCastException instead of taking the missing-view path.
                        TextView mobileUsage = ViewBindings.findChildViewById(root, id);
                        if (mobileUsage != null) {
                            id = 2131296704;
                            TextView mobileUsageLimitTxt = ViewBindings.findChildViewById(root, id);
                            if (mobileUsageLimitTxt != null) {
                                id = 2131296705;
                                if (ViewBindings.findChildViewById(root, id) != null) {
                                    id = 2131296706;
                                    TextView progressTxt = ViewBindings.findChildViewById(root, id);
                                    if (progressTxt != null) {
                                        id = 2131296707;
                                        if (ViewBindings.findChildViewById(root, id) != null) {
                                            id = 2131296708;
                                            TextView remainingTxt = ViewBindings.findChildViewById(root, id);
                                            if (remainingTxt != null) {
                                                id = 2131296709;
                                                // Looked up as a MaterialCardView, as totalUsage is
                                                // further down; the binding keeps both cards.
                                                MaterialCardView resetUpdateBtn = ViewBindings.findChildViewById(root, id);
                                                if (resetUpdateBtn != null) {
                                                    id = 2131297024;
                                                    // Presence only, like the four checks at the start
                                                    // and the two at the end of the chain.
                                                    if (ViewBindings.findChildViewById(root, id) != null) {
                                                        id = 2131297025;
                                                        TextView showInsightBtn = ViewBindings.findChildViewById(root, id);
                                                        if (showInsightBtn != null) {
                                                            id = 2131297026;
                                                            TextView totalInternet = ViewBindings.findChildViewById(root, id);
                                                            if (totalInternet != null) {
                                                                id = 2131297027;
                                                                TextView update_or_reset = ViewBindings.findChildViewById(root, id);
                                                                if (update_or_reset != null) {
                                                                    id = 2131297028;
                                                                    MaterialCardView totalUsage = ViewBindings.findChildViewById(root, id);
                                                                    if (totalUsage != null) {
                                                                        id = 2131297029;
                                                                        TextView updated_Date = ViewBindings.findChildViewById(root, id);
                                                                        if (updated_Date != null) {
                                                                            id = 2131297030;
                                                                            // The last two checks are presence only, so the
                                                                            // binding is returned only after all nineteen views
                                                                            // are found.
                                                                            if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                id = 2131297031;
                                                                                if (ViewBindings.findChildViewById(root, id) != null) {
                                                                                    // Passes the root and the ten kept views in the
                                                                                    // order they were looked up.
                                                                                    return new FragmentDataManagerBinding((ConstraintLayout) root, mobileUsage, mobileUsageLimitTxt, progressTxt, remainingTxt, resetUpdateBtn, showInsightBtn, totalInternet, update_or_reset, totalUsage, updated_Date);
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
                    }
                }
            }
        }
        // Every failed lookup falls through the nested ifs to this point with id still set to its
        // own ID, so the message names the first missing view; for example, if totalUsage is
        // absent, the name of its ID is the one reported.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
