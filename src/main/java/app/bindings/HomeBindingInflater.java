/*
 * Inflates the home fragment layout and binds its child views into a HomeFragmentBinding. It is
 * exposed as a three-argument function (inflater, parent, attach flag) through one shared
 * INSTANCE. Required children are looked up in a fixed order, and the id under test is held in a
 * variable so the first missing view names itself in the thrown exception. Some children are only
 * checked for presence and are not handed to the binding.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.softwareupdate.R;
import com.example.softwareupdate.databinding.HomeFragmentBinding;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * This is a stateless shared instance. Its metadata describes a static three-argument inflate
     * method for Kotlin function-reference reflection.
     */
    public static final HomeBindingInflater INSTANCE = new HomeBindingInflater(3, HomeFragmentBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentHomeBinding;",
            0);

    public HomeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts fail with ClassCastException on wrong types. obj3 must also be a non-null
        // Boolean, or unboxing throws a NullPointerException.
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean p2 = ((Boolean) obj3).booleanValue();
        // Only the inflater is null-checked. The parent may be null when the flag is false, but a
        // true flag with a null parent throws at addView.
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The view is inflated with attachToRoot false, so the parent only supplies layout
        // parameters. Attaching is done explicitly below, and only when the flag asks for it.
        View root = p0.inflate(R.layout.fragment_home, p1, false);
        if (p2) {
            p1.addView(root);
        }
        // i is set to each id before its lookup. If ads_info is found but app_update_button is
        // missing, for example, i holds the app_update_button id when the throw at the end runs.
        int i = R.id.ads_info;
        TextView adsInfo = (TextView) ViewBindings.findChildViewById(root, R.id.ads_info);
        if (adsInfo != null) {
            i = R.id.app_update_button;
            MaterialCardView appUpdateButton = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.app_update_button);
            if (appUpdateButton != null) {
                i = R.id.code_of_conduct;
                TextView codeOfConduct = (TextView) ViewBindings.findChildViewById(root, R.id.code_of_conduct);
                if (codeOfConduct != null) {
                    i = R.id.invisible;
                    // The invisible, iv_user_photo, subscriptions and tools views must exist, but
                    // they are not kept. The binding receives only the ten views passed below.
                    if (((TextView) ViewBindings.findChildViewById(root, R.id.invisible)) != null) {
                        i = R.id.iv_user_photo;
                        if (((LottieAnimationView) ViewBindings.findChildViewById(root, R.id.iv_user_photo)) != null) {
                            i = R.id.one;
                            MaterialCardView one = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.one);
                            if (one != null) {
                                i = R.id.one_subtitle_text;
                                TextView oneSubtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.one_subtitle_text);
                                if (oneSubtitleText != null) {
                                    i = R.id.subscriptions;
                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.subscriptions)) != null) {
                                        i = R.id.subscriptions_view;
                                        RecyclerView subscriptionsView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.subscriptions_view);
                                        if (subscriptionsView != null) {
                                            i = R.id.tools;
                                            if (((MaterialCardView) ViewBindings.findChildViewById(root, R.id.tools)) != null) {
                                                i = R.id.two;
                                                MaterialCardView two = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.two);
                                                if (two != null) {
                                                    i = R.id.two_subtitle_text;
                                                    TextView twoSubtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.two_subtitle_text);
                                                    if (twoSubtitleText != null) {
                                                        i = R.id.view;
                                                        TextView view = (TextView) ViewBindings.findChildViewById(root, R.id.view);
                                                        if (view != null) {
                                                            // The root must be a NestedScrollView or the cast
                                                            // throws. The arguments follow the binding
                                                            // constructor's parameter order.
                                                            return new HomeFragmentBinding((NestedScrollView) root, adsInfo, appUpdateButton, codeOfConduct, one, oneSubtitleText, subscriptionsView, two, twoSubtitleText, view);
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
        // This is reached only when a lookup returned null. getResourceName turns the tracked id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
