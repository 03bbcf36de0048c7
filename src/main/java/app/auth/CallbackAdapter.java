/*
 * Adapts one Kotlin Function1 to two callback shapes: as a SuccessHandler it calls the function
 * and drops its result, and as an RxJava Function it returns that result unchanged.
 */
package app.auth;

import io.reactivex.rxjava3.functions.Function;

import app.dispatch10.SuccessHandler;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements SuccessHandler, Function {
    public final Function1 transform;

    public CallbackAdapter(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public void onSuccess(Object t) {
        this.transform.invoke(t);
    }

    @Override
    public Object apply(Object t) {
        return this.transform.invoke(t);
    }
}
