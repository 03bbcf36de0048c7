/*
 * Contract for an untyped Observable of operators and a load call taking a list and a callback.
 */
package app.agencies2;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface OperatorListRepository {

    public Observable observeOperators();

    public void loadOperators(List addedOperator, Function0 setItem);
}
