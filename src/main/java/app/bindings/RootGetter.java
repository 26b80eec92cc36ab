/*
 * Function reference to ViewBinding.getRoot, exposed as a Function1 through one shared stateless
 * INSTANCE. List-item holders built in LambdaDispatcher receive it to reach a binding's root view.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RootGetter extends FunctionReferenceImpl implements Function1 {
    public static final RootGetter INSTANCE = new RootGetter(1, ViewBinding.class, "getRoot", "getRoot()Landroid/view/View;", 0);

    @Override
    public final Object invoke(Object p) {
        ViewBinding binding = (ViewBinding) p;
        // A null binding fails here with a NullPointerException naming p0.
        Intrinsics.checkNotNullParameter(binding, "p0");
        return binding.getRoot();
    }

    public RootGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
