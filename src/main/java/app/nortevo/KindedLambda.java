/*
 * A three-argument function whose behaviour is chosen by kind, and which always returns Unit. Kind
 * 0 hands a bound row to the ListBinding's child lambda, with arg2 as the view source. Any other
 * kind builds an object through the ViewFactory in arg2 and passes it to the Function1 in arg1.
 * RecyclerViewHolder.bind calls it with holder, index and data.
 */
package app.nortevo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import sources.ViewSource;

import bindings.ListBinding;
import bindings.ViewFactory;

import recycling.BaseViewHolder;

public final class KindedLambda extends kotlin.jvm.internal.Lambda implements Function3 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    /**
     * What arg1 and arg2 hold depends on kind. They are cast only inside invoke, so a mismatch
     * fails there with a ClassCastException.
     */
    public KindedLambda(int i, Object obj, Object obj2) {
        super(3);
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) obj;
                int iIntValue = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(recyclerViewHolder, "viewHolder");
                Intrinsics.checkNotNullParameter(obj3, "data");
                KindedLambda kindedLambda = ((ListBinding) this.arg1).child;
                // A null child makes the call do nothing. The child gets the arguments as holder,
                // data, source, which is the order the default branch reads.
                if (kindedLambda != null) {
                    kindedLambda.invoke(recyclerViewHolder, obj3, (ViewSource) this.arg2);
                }
                return Unit.INSTANCE;
            default:
                BaseViewHolder baseViewHolder = (BaseViewHolder) obj;
                ViewSource viewSource = (ViewSource) obj3;
                Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
                Intrinsics.checkNotNullParameter(viewSource, "viewSource");
                Object created = ((ViewFactory) this.arg2).create(baseViewHolder, obj2, viewSource);
                ((Function1) this.arg1).invoke(created);
                return Unit.INSTANCE;
        }
    }
}
