/*
 * Filters typed text down to new, well-formed emails and turns each into an account-existence
 * lookup for that address.
 */
package gifting

import android.util.Patterns
import app.mapping.SelectorFunction
import app.resource.ValueHolder
import checkout.GiftingCheckoutViewModel
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import java.util.concurrent.TimeUnit
import travel.nornerio.app.activities.purchase.gifting.GiftingFragment

class RecipientEmailLookup(val fragment: GiftingFragment) : Function<String, Single<ValueHolder<Recipient>>>,
	Predicate<String> {
	/**
	 * The check times out after ten seconds, and any error, timeout included, is replaced by
	 * RecipientLookup's Failure holding Recipient(p0, null) and the error, so the Single does not
	 * end in an error.
	 */
	override fun apply(p0: String) = (fragment.viewModel as GiftingCheckoutViewModel).let { model ->
		SingleOnErrorReturn<ValueHolder<Recipient>>(
			(model.accountRepository as ZenbeVoUserManager).accountExists(p0)
				.timeout(10, TimeUnit.SECONDS)
				.map(SelectorFunction(p0, 4)) as Single<ValueHolder<Recipient>>,
			RecipientLookup(p0),
			null
		)
	}

	/**
	 * Also rejects the current giftee, so re-entering the same address starts no repeat lookup.
	 */
	override fun test(p0: String) =
		Patterns.EMAIL_ADDRESS.matcher(p0).matches() && p0 != fragment.giftee
}
