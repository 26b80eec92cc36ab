/*
 * A singleton function reference to ViewBinding.getRoot. invoke rejects a null binding through
 * Intrinsics and returns the binding's root view.
 */
package cyribex;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RootViewFunction extends FunctionReferenceImpl implements Function1 {
    public static final RootViewFunction ROOT_GETTER = new RootViewFunction(1, ViewBinding.class, "getRoot", "getRoot()Landroid/view/View;", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewBinding screenBinding = (ViewBinding) obj;
        Intrinsics.checkNotNullParameter(screenBinding, "p0");
        return screenBinding.getRoot();
    }

    public RootViewFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
