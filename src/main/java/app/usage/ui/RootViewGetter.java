/*
 * Exposes ViewBinding.getRoot as a one-argument function through a shared singleton, so any
 * binding can be mapped to its root view where a Function1 is expected.
 */
package app.usage.ui;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RootViewGetter
        extends FunctionReferenceImpl implements Function1 {

    public static final RootViewGetter INSTANCE =
            new RootViewGetter(1, ViewBinding.class, "getRoot", "getRoot()Landroid/view/View;", 0);

    public RootViewGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewBinding viewBinding = (ViewBinding) obj;
        // A null binding throws here instead of at the getRoot call.
        Intrinsics.checkNotNullParameter(viewBinding, "p0");
        return viewBinding.getRoot();
    }
}
