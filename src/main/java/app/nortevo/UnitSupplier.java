/*
 * A no-argument function that always returns Unit.INSTANCE, with a shared instance built with
 * arity 0.
 */
package app.nortevo;

import units.Unit;

import functions.Function0;

public final class UnitSupplier extends jvm.Lambda implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier(0);

    public UnitSupplier(int arity) {
        super(arity);
    }

    @Override // functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
