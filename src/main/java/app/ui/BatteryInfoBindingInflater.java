/*
 * Inflates the battery info layout and builds its view binding, exposed as a three-argument
 * function taking an inflater, a parent and an attach flag. The root is always inflated detached
 * and is added to the parent only when the flag is set. Fifteen child ids are then looked up in a
 * fixed order. The first one found absent stops the chain, and its resource name is reported in a
 * NullPointerException; otherwise eight of the found views, plus the root, go into the binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.databinding.FragmentBatteryInfoBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin function reference to the binding's static inflate method, so callers can pass it
 * wherever a Function3 is expected.
 */
public final class BatteryInfoBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared single instance; the arity 3 and the signature string describe the referenced
     * inflate(LayoutInflater, ViewGroup, boolean) method.
     */
    public static final BatteryInfoBindingInflater INSTANCE = new BatteryInfoBindingInflater(3, FragmentBatteryInfoBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentBatteryInfoBinding;",
            0);

    /**
     * Arguments arrive untyped, so a wrong type or a null attach flag fails on the casts and
     * unboxing before any inflation happens.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        // Only the inflater is checked for null. The parent may be null unless attachToParent is
        // true, because addView is then called on it.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing false keeps inflate from attaching the root, so the attach decision is made
        // once, just below, by addView.
        View root = layoutInflater.inflate(2131492923, parent, false);
        if (attachToParent) parent.addView(root);
        // i holds the id being looked up, so a missing view can be reported by name
        int i = 2131296391;
        // The nested checks run in a fixed order. For example, if the ProgressBar lookup returns
        // null, i already holds the ProgressBar's id and control drops to the throw at the end.
        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296391) != null) {
            i = 2131296392;
            TextView healthText = (TextView) ViewBindings.findChildViewById(root, 2131296392);
            if (healthText != null) {
                i = 2131296393;
                // The layouts and the image view must exist, but they are only checked for
                // presence and are not stored in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296393) != null) {
                    i = 2131296394;
                    if ((ImageFilterView) ViewBindings.findChildViewById(root, 2131296394) != null) {
                        i = 2131296395;
                        ProgressBar levelProgress = (ProgressBar) ViewBindings.findChildViewById(root, 2131296395);
                        if (levelProgress != null) {
                            i = 2131296396;
                            TextView percentageText = (TextView) ViewBindings.findChildViewById(root, 2131296396);
                            if (percentageText != null) {
                                i = 2131296397;
                                TextView technologyText = (TextView) ViewBindings.findChildViewById(root, 2131296397);
                                if (technologyText != null) {
                                    i = 2131296398;
                                    if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296398) != null) {
                                        i = 2131296446;
                                        TextView capacityText = (TextView) ViewBindings.findChildViewById(root, 2131296446);
                                        if (capacityText != null) {
                                            i = 2131296456;
                                            TextView chargingTypeText = (TextView) ViewBindings.findChildViewById(root, 2131296456);
                                            if (chargingTypeText != null) {
                                                i = 2131296457;
                                                if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296457) != null) {
                                                    i = 2131296945;
                                                    TextView temperatureText = (TextView) ViewBindings.findChildViewById(root, 2131296945);
                                                    if (temperatureText != null) {
                                                        i = 2131296946;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296946) != null) {
                                                            i = 2131297019;
                                                            TextView voltageText = (TextView) ViewBindings.findChildViewById(root, 2131297019);
                                                            if (voltageText != null) {
                                                                i = 2131297020;
                                                                if ((LinearLayout) ViewBindings.findChildViewById(root, 2131297020) != null) {
                                                                    // The root must be a ScrollView or this cast throws
                                                                    // ClassCastException; the eight kept views are
                                                                    // passed in this order.
                                                                    return new FragmentBatteryInfoBinding((ScrollView) root, healthText, levelProgress, percentageText,
                                                                            technologyText, capacityText, chargingTypeText, temperatureText, voltageText);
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
        // Reached only when some lookup failed; getResourceName turns the last id stored in i into
        // its resource name for the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BatteryInfoBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
