/*
 * Checks a recipient address against the account provider for the submit flow. It also offers a
 * three-argument check that combines address validity, name validation and account existence.
 */
package app.gift

import app.mapping.SelectorFunction
import app.support.isValidEmail
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RecipientVerifier(private val viewModel: GiftingRecipientViewModel) : Function3<Any, Any, Any, Any>, Function<String, Single<*>> {
  override fun apply(p1: String): Single<*> {
    val username = p1
    val vm = viewModel
    // Posts the loading state before the lookup, so the screen shows progress while the lookup
    // runs.
    vm.pendingLiveData.postValue(Renderer.secondary)
    return vm.accountProvider.accountExists(username).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        .timeout(10L, TimeUnit.SECONDS).map(SelectorFunction(username, 1))
  }

  override fun apply(p1: Any, p2: Any, p3: Any): Any {
    val emailAddress = p1 as String
    val recipientName = p2
    val emailExists = p3
    // The checks short-circuit, so name validation and the existence cast run only when
    // recipientName is a valid email.
    return (recipientName as String).isValidEmail() && viewModel.validateRecipientName(emailAddress, recipientName) == null && emailExists as Boolean
  }
}
