/*
 * Inflates a layout and binds its six required text views into a FragmentSettingsBinding, exposed
 * as a three-argument Kotlin function reference through the shared INFLATER instance. invoke takes
 * a LayoutInflater, a parent ViewGroup and an attach flag. It looks up each child view in turn and
 * either returns the finished binding or throws an exception that names the first view it could
 * not find.
 */
package ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.databinding.FragmentSettingsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragmentSettingsBindingInflater
extends FunctionReferenceImpl
implements Function3 {
    /**
     * The arity 3 and the signature string describe the static inflate method of
     * FragmentSettingsBinding, which this function reference reports as its target.
     */
    public static final FragmentSettingsBindingInflater INFLATER = new FragmentSettingsBindingInflater(3, FragmentSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentSettingsBinding;", 0);

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        LayoutInflater inflater = (LayoutInflater) object;
        ViewGroup parent = (ViewGroup) object2;
        boolean attachToParent = (Boolean) object3;
        // The view is inflated with attach set to false, so the root view itself is returned; when
        // attachToParent is true, it is added to parent by hand just below.
        View view = inflater.inflate(2131492933, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the ID currently being looked up, so after a failed lookup it still
        // names the view that was missing.
        int id = 2131296420;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296420);
        if (textView != null) {
            id = 2131296423;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296423);
            if (textView2 != null) {
                id = 2131296429;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296429);
                if (textView3 != null) {
                    id = 2131296431;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131296431);
                    if (textView4 != null) {
                        id = 2131296434;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131296434);
                        if (textView5 != null) {
                            id = 2131296436;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131296436);
                            if (textView6 != null) {
                                // The root is cast to ScrollView, so a layout with any other root
                                // type fails here with a ClassCastException.
                                return new FragmentSettingsBinding((ScrollView) view, textView, textView2, textView3, textView4, textView5, textView6);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; for example, if the third view is
        // absent, id still holds the third ID and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FragmentSettingsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
