/*
 * An RxJava Supplier whose kind picks a fixed value: a Success of Unit for 0, Boolean.TRUE for 1,
 * an empty Observable for 2 and 3, and a Success of Boolean.TRUE for any other kind.
 */
package app.userdetails.ui;

import io.reactivex.rxjava3.core.Observable;
import app.resource.Success;
import io.reactivex.rxjava3.functions.Supplier;

public final class Provider2 implements Supplier {
    public final int kind;

    public Provider2(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.rxjava3.functions.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new Success(kotlin.Unit.INSTANCE);
            case 1:
                return Boolean.TRUE;
            case 2:
                return Observable.empty();
            case 3:
                return Observable.empty();
            default:
                return new Success(Boolean.TRUE);
        }
    }
}
