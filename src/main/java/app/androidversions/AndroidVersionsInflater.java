/*
 * Inflates the version list layout into a FragmentAndroidVersionsBinding through the shared
 * INFLATOR function object, which takes a LayoutInflater, a parent group and an attach flag. Only
 * one child, the list's RecyclerView, is required, and the root must be a ConstraintLayout.
 */
package app.androidversions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.databinding.FragmentAndroidVersionsBinding;

public final class AndroidVersionsInflater extends FunctionReferenceImpl implements Function3 {
   public static final AndroidVersionsInflater INFLATOR = new AndroidVersionsInflater(3, FragmentAndroidVersionsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/FragmentAndroidVersionsBinding;", 0);

   public AndroidVersionsInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      LayoutInflater inflater = (LayoutInflater) p0;
      ViewGroup group = (ViewGroup) p1;
      boolean attachToParent = (Boolean) p2;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // Inflating without attaching returns the new root, which is added to group only when
      // attachToParent is true; group must then be non-null.
      View view = inflater.inflate(2131492919, group, false);
      if (attachToParent) {
         group.addView(view);
      }

      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296830);
      // A missing RecyclerView fails at once, and the message names its resource id.
      if (recyclerView == null) {
         String resourceName = view.getResources().getResourceName(2131296830);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      return new FragmentAndroidVersionsBinding((ConstraintLayout) view, recyclerView);
   }
}
