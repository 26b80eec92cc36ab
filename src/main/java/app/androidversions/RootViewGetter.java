/*
 * Wraps ViewBinding.getRoot as a one-argument function, shared as ROOT_GETTER, so code that
 * expects a function from a binding to its root view can be given it directly. A null binding is
 * rejected before getRoot is called.
 */
package app.androidversions;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RootViewGetter extends FunctionReferenceImpl implements Function1 {
   public static final RootViewGetter ROOT_GETTER = new RootViewGetter(1, ViewBinding.class, "getRoot", "getRoot()Landroid/view/View;", 0);

   public RootViewGetter(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0) {
      ViewBinding binding = (ViewBinding) p0;
      Intrinsics.checkNotNullParameter(binding, "p0");
      return binding.getRoot();
   }
}
