/*
 * Inflates the scanning layout into a FragmentScanningBinding through the static INFLATER, a
 * function of inflater, parent and attach flag. The view is inflated detached and added to the
 * parent only when the flag is true. Seventeen child lookups run in a fixed order, and the first
 * missing one stops the chain with a NullPointerException naming its resource. Only six of the
 * children found reach the binding. The other eleven are only checked for presence, and the root
 * is cast to ConstraintLayout.
 */
package app.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.databinding.FragmentScanningBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ScanningBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3, owner class, name and JVM signature describe the FragmentScanningBinding.inflate
     * function this singleton stands for, matching invoke's three parameters.
     */
    public static final ScanningBindingInflater INFLATER = new ScanningBindingInflater(3, FragmentScanningBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentScanningBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object object, Object object2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) object;
        // The attach flag arrives boxed; a null Boolean throws on unboxing before the inflater is
        // even checked.
        boolean colorModeId = (Boolean) object2;
        // A null inflater fails here with Kotlin's standard parameter-null exception, naming it
        // p0.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating without attaching still lets viewGroup supply layout parameters. The flag then
        // decides below whether the view joins the parent, and viewGroup must be non-null when it
        // is true.
        View view = layoutInflater.inflate(2131492931, viewGroup, false);
        if (colorModeId) {
            viewGroup.addView(view);
        }
        // Holds the id being looked up so a missing view can be reported
        int i = 2131296368;
        // Presence check only: the card must exist, but it is not kept for the binding.
        if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131296368) != null) {
            i = 2131296369;
            // The first child that is kept; it becomes the binding's first argument after the
            // root.
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, 2131296369);
            if (imageFilterView != null) {
                i = 2131296416;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296416);
                if (materialButton != null) {
                    i = 2131296518;
                    // Both dividers and the three AppCompatImageViews that follow must exist, but
                    // none of them is passed to the binding, so code using it cannot reach them.
                    if ((MaterialDivider) ViewBindings.findChildViewById(view, 2131296518) != null) {
                        i = 2131296519;
                        if ((MaterialDivider) ViewBindings.findChildViewById(view, 2131296519) != null) {
                            i = 2131296614;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296614) != null) {
                                i = 2131296621;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296621) != null) {
                                    i = 2131296623;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296623) != null) {
                                        i = 2131296630;
                                        // The Group is kept. If it is missing, the chain stops
                                        // here with i naming it.
                                        Group group = (Group) ViewBindings.findChildViewById(view, 2131296630);
                                        if (group != null) {
                                            i = 2131296635;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131296635) != null) {
                                                i = 2131296637;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296637);
                                                if (textView != null) {
                                                    i = 2131296842;
                                                    // The Lottie animation view and the ScrollView are
                                                    // required to be present but are also left out of
                                                    // the binding.
                                                    if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131296842) != null) {
                                                        i = 2131296851;
                                                        if ((ScrollView) ViewBindings.findChildViewById(view, 2131296851) != null) {
                                                            i = 2131296922;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131296922) != null) {
                                                                i = 2131296923;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296923);
                                                                // Only the second of the two adjacent TextViews here
                                                                // is kept; the first is only checked for presence.
                                                                if (textView2 != null) {
                                                                    i = 2131296996;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131296996) != null) {
                                                                        i = 2131296997;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296997);
                                                                        if (textView3 != null) {
                                                                            // After the root, the arguments follow lookup order:
                                                                            // image, button, group, then the three kept
                                                                            // TextViews. The root cast needs a ConstraintLayout
                                                                            // at the top of the layout.
                                                                            return new FragmentScanningBinding((ConstraintLayout) view, imageFilterView, materialButton, group, textView, textView2, textView3);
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
        // i names the first missing view. For example, if everything up to the Group is found but
        // the next TextView is missing, i is 2131296635 here.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards the function-reference metadata to FunctionReferenceImpl; INFLATER is built through
     * it.
     */
    public ScanningBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
