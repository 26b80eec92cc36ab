/*
 * Inflates the app-details layout and binds its child views into an AppDetailsBinding. It is
 * exposed through the static INFLATER as a function of inflater, parent and attach flag. The
 * layout is inflated detached and is added to the parent only when the flag is true. Eleven child
 * lookups run in a fixed order, and the first one that finds nothing stops the chain with a
 * NullPointerException naming that view's resource. The MaterialCardView is checked for presence
 * but is not passed to the binding.
 */
package app.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.databinding.AppDetailsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AppDetailsBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity 3, owner class, name and JVM signature describe the AppDetailsBinding.inflate
     * function that this singleton stands for, so it can be passed wherever a three-argument
     * Kotlin function is expected.
     */
    public static final AppDetailsBindingInflater INFLATER = new AppDetailsBindingInflater(3, AppDetailsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/AppDetailsBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object object, Object object2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) object;
        // The third argument is unboxed here, so a null Boolean throws before anything is
        // inflated.
        boolean colorModeId = (Boolean) object2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing false keeps inflate from attaching the view while viewGroup still supplies
        // layout parameters. Attaching is done by hand just below.
        View view = layoutInflater.inflate(2131492920, viewGroup, false);
        if (colorModeId) {
            // When the flag is true, viewGroup must be non-null or addView throws.
            viewGroup.addView(view);
        }
        // Holds the id being looked up so a missing view can be reported
        int i = 2131296367;
        // Presence check only: the card must exist in the layout, but no reference to it is kept.
        if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131296367) != null) {
            i = 2131296370;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296370);
            if (textView != null) {
                i = 2131296371;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296371);
                if (textView2 != null) {
                    i = 2131296424;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296424);
                    if (textView3 != null) {
                        i = 2131296428;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131296428);
                        if (textView4 != null) {
                            i = 2131296437;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131296437);
                            if (textView5 != null) {
                                i = 2131296439;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131296439);
                                if (textView6 != null) {
                                    i = 2131296482;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131296482);
                                    if (textView7 != null) {
                                        i = 2131296600;
                                        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, 2131296600);
                                        if (imageFilterView != null) {
                                            i = 2131296633;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131296633);
                                            if (textView8 != null) {
                                                i = 2131296785;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131296785);
                                                if (textView9 != null) {
                                                    // Reached only when every lookup succeeded. The
                                                    // binding gets the root and the ten kept views in
                                                    // lookup order, and the root cast needs the layout's
                                                    // top view to be a ScrollView.
                                                    return new AppDetailsBinding((ScrollView) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, imageFilterView, textView8, textView9);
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
        // i still holds the id of the first lookup that failed. For example, if the card and the
        // first TextView are found but the next one is missing, i is 2131296371 here and its
        // resource name goes into the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards the function-reference metadata to FunctionReferenceImpl; INFLATER is built through
     * it.
     */
    public AppDetailsBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
