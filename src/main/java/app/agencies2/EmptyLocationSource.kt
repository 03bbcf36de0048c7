/*
 * Single source that synchronously signals subscription, then succeeds with an empty Optional;
 * OperatorListMapper resumes with it when the location lookup fails.
 */
package app.agencies2

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Optional

internal class EmptyLocationSource : SingleSource<Optional<Any>> {
    override fun subscribe(it: SingleObserver<in Optional<Any>>) {
        it.onSubscribe(Disposable.empty())
        it.onSuccess(Optional.empty())
    }
}
