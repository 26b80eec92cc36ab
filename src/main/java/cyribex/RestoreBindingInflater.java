/*
 * A singleton function reference to FragmentRestoreAppsBinding.inflate(LayoutInflater, ViewGroup,
 * boolean). invoke inflates the restore-apps layout, attaches it to the parent only when asked,
 * and wraps it in a binding that requires the deleted-apps RecyclerView.
 */
package cyribex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.softwareupdate.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.databinding.FragmentRestoreAppsBinding;

public final class RestoreBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The one shared instance, with arity 3 to match the three arguments of inflate.
     */
    public static final RestoreBindingInflater INFLATER = new RestoreBindingInflater(3, FragmentRestoreAppsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentRestoreAppsBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup group = (ViewGroup) obj2;
        // A null third argument fails here at unboxing.
        boolean booleanValue = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false lets the parent supply layout params, while adding
        // happens below only when the flag is true; the parent must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_restore_apps, group, false);
        if (booleanValue) {
            group.addView(inflate);
        }
        // A missing RecyclerView raises a NullPointerException naming its resource id, not a null
        // binding.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.deletedAppsRecycler);
        if (recyclerView != null) {
            return new FragmentRestoreAppsBinding((ConstraintLayout) inflate, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.deletedAppsRecycler)));
    }

    public RestoreBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
