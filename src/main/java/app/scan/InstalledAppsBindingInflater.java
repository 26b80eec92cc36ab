/*
 * Inflates the installed-apps layout into a FragmentInstalledAppsBinding through the static
 * INFLATER, a function of inflater, parent and attach flag. The view is inflated detached and
 * added to the parent only when the flag is true. Its single RecyclerView child must exist, or a
 * NullPointerException names that view's resource.
 */
package app.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.databinding.FragmentInstalledAppsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class InstalledAppsBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final InstalledAppsBindingInflater INFLATER = new InstalledAppsBindingInflater(3, FragmentInstalledAppsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentInstalledAppsBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object object, Object object2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) object;
        // The attach flag arrives boxed, so a null here throws on unboxing before inflation
        // starts.
        boolean colorModeId = (Boolean) object2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Because the view is attached by hand below, viewGroup may be null only when the flag is
        // false.
        View view = layoutInflater.inflate(2131492927, viewGroup, false);
        if (colorModeId) {
            viewGroup.addView(view);
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296832);
        if (recyclerView != null) {
            // The root is cast to ConstraintLayout, so the layout's top view must be one or the
            // cast throws.
            return new FragmentInstalledAppsBinding((ConstraintLayout) view, recyclerView);
        }
        String resourceName = view.getResources().getResourceName(2131296832);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public InstalledAppsBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
