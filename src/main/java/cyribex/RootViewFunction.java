package cyribex;

import bindings.ScreenBinding;

import functions.Function1;

import intrinsics.BindingInflater;
import intrinsics.Intrinsics;

/**
 * Function form of ScreenBinding.getRoot, shared through ROOT_GETTER. A null binding fails the
 * parameter check.
 */
public final class RootViewFunction extends BindingInflater implements Function1 {
    public static final RootViewFunction ROOT_GETTER = new RootViewFunction(1, ScreenBinding.class, "getRoot", "getRoot()Landroid/view/View;", 0);

    @Override
    public final Object invoke(Object obj) {
        ScreenBinding screenBinding = (ScreenBinding) obj;
        Intrinsics.checkNotNullParameter(screenBinding, "p0");
        return screenBinding.getRoot();
    }

    public RootViewFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
