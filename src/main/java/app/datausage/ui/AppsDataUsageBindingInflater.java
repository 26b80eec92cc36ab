/*
 * Inflates the apps data usage layout and wraps it in a FragmentAppsDataUsageBinding, exposed as a
 * three-argument function object that takes the inflater, the parent and the attach flag. invoke
 * inflates without attaching and attaches by hand only when asked. It then looks up the
 * RecyclerView and then the MaterialButton child, and builds the binding only when both are found.
 */
package app.datausage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import com.example.softwareupdate.databinding.FragmentAppsDataUsageBinding;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AppsDataUsageBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final AppsDataUsageBindingInflater inflater = new AppsDataUsageBindingInflater(3, FragmentAppsDataUsageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentAppsDataUsageBinding;", 0);

    public static final AppsDataUsageBindingInflater INSTANCE = inflater;

    public AppsDataUsageBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attach false returns the layout's own root, which the binding needs as
        // its LinearLayout root.
        View root = layoutInflater.inflate(2131492922, parent, false);
        if (attachToParent) {
            // parent is used without a null check on this path, so attaching needs a non-null
            // parent.
            parent.addView(root);
        }
        // id holds the view reported when a required child is missing
        int id = 2131296833;
        RecyclerView appsRecyclerView = ViewBindings.findChildViewById(root, id);
        if (appsRecyclerView != null) {
            id = 2131296973;
            MaterialButton backBtn = ViewBindings.findChildViewById(root, id);
            if (backBtn != null) {
                return new FragmentAppsDataUsageBinding((LinearLayout) root, appsRecyclerView, backBtn);
            }
        }
        // Reached when either lookup fails; id still holds the ID of the lookup that failed, so
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
