/*
 * Implements FragmentAppUsageBinding's three-argument inflate as a reusable function reference. It
 * inflates one layout, attaches it to the parent if asked, then looks up each required child by id
 * and bundles them into a binding. Children of the filter sheet are found inside the filter sheet
 * view and wrapped in a FilterSheetBinding first. That binding then goes into the outer binding
 * with the remaining views. The variables id and childId hold the id of the lookup in progress, so
 * when a lookup returns null the thrown exception names the missing resource.
 */
package app.usage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.databinding.FilterSheetBinding;
import com.example.softwareupdate.databinding.FragmentAppUsageBinding;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentAppUsageInflater
        extends FunctionReferenceImpl
        implements Function3 {

    /**
     * Shared singleton. The constructor arguments only describe the referenced method (arity 3,
     * owner, name and JVM signature) for Kotlin's function-reference support; they do not affect
     * inflation.
     */
    public static final FragmentAppUsageInflater INSTANCE =
            new FragmentAppUsageInflater(
                    3,
                    FragmentAppUsageBinding.class,
                    "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentAppUsageBinding;",
                    0);

    public FragmentAppUsageInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three untyped arguments are the inflater, the parent and the attach flag; a null or
        // non-Boolean third argument fails at the cast and unboxing below.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Only the inflater is null-checked; the parent may be null unless attaching is requested.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates with attachToRoot false so the returned view is the inflated root itself, then
        // attaches it by hand. With the flag true and a null parent, addView throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(2131492921, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Starts at the filter sheet's id so that, if the filter sheet itself is missing, the
        // final throw reports it by name.
        int id = 2131296556;
        View filterSheetView = ViewBindings.findChildViewById(inflate, 2131296556);
        if (filterSheetView != null) {
            // childId tracks the filter sheet's own children and is set before each lookup, so the
            // throw after this nested chain names whichever child was absent.
            int childId = 2131296652;
            TextView textView = (TextView) ViewBindings.findChildViewById(filterSheetView, 2131296652);
            if (textView != null) {
                childId = 2131296653;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(filterSheetView, 2131296653);
                if (textView2 != null) {
                    childId = 2131296806;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(filterSheetView, 2131296806);
                    if (radioButton != null) {
                        childId = 2131296807;
                        RadioButton radioButton2 =
                                (RadioButton) ViewBindings.findChildViewById(filterSheetView, 2131296807);
                        if (radioButton2 != null) {
                            childId = 2131296808;
                            RadioButton radioButton3 =
                                    (RadioButton) ViewBindings.findChildViewById(filterSheetView, 2131296808);
                            if (radioButton3 != null) {
                                childId = 2131296967;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(filterSheetView, 2131296967);
                                if (textView3 != null) {
                                    // The filter sheet view is cast to MaterialCardView, so a
                                    // different view type with that id fails with
                                    // ClassCastException rather than the missing-view message.
                                    FilterSheetBinding filterSheetBinding =
                                            new FilterSheetBinding(
                                                    (MaterialCardView) filterSheetView,
                                                    textView,
                                                    textView2,
                                                    radioButton,
                                                    radioButton2,
                                                    radioButton3,
                                                    textView3);
                                    // From here id is advanced before each lookup in the fragment
                                    // layout, so the message thrown when one of these is null
                                    // names the right view.
                                    id = 2131296557;
                                    LinearLayout linearLayout =
                                            (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296557);
                                    if (linearLayout != null) {
                                        id = 2131296665;
                                        LinearLayout linearLayout2 =
                                                (LinearLayout)
                                                        ViewBindings.findChildViewById(inflate, 2131296665);
                                        if (linearLayout2 != null) {
                                            id = 2131296831;
                                            RecyclerView recyclerView =
                                                    (RecyclerView)
                                                            ViewBindings.findChildViewById(inflate, 2131296831);
                                            if (recyclerView != null) {
                                                id = 2131296974;
                                                // This view must exist but is not kept in the
                                                // binding; its absence still aborts inflation.
                                                if (((TextView)
                                                                ViewBindings.findChildViewById(inflate, 2131296974))
                                                        != null) {
                                                    id = 2131296988;
                                                    TextView textView4 =
                                                            (TextView)
                                                                    ViewBindings.findChildViewById(
                                                                            inflate, 2131296988);
                                                    if (textView4 != null) {
                                                        // Reached only when every lookup succeeded; the
                                                        // inflated root must be a ConstraintLayout or the
                                                        // cast throws.
                                                        return new FragmentAppUsageBinding(
                                                                (ConstraintLayout) inflate,
                                                                filterSheetBinding,
                                                                linearLayout,
                                                                linearLayout2,
                                                                recyclerView,
                                                                textView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A view of the fragment layout itself is missing.
                                    throw new NullPointerException(
                                            "Missing required view with ID: "
                                                    .concat(inflate.getResources().getResourceName(id)));
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a filter sheet child is missing; the name is resolved through childId,
            // which still holds the failed lookup's id.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(filterSheetView.getResources().getResourceName(childId)));
        }
        // Reached only when the filter sheet view is missing, so id still holds its starting
        // value.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(inflate.getResources().getResourceName(id)));
    }
}
