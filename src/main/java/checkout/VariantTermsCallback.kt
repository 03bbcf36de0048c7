/*
 * Click callback that pushes a TermsClick with the terms URL into the adapter's itemClicks. The
 * adapter is held through a weak reference, so once the adapter is collected a call does nothing.
 * The Int argument is ignored, and either kind sends the same event.
 */
package checkout

import java.lang.ref.WeakReference


class VariantTermsCallback constructor(
        val weakThis: WeakReference<PriceBreakdownAdapter>,
        val variantTerms: Terms,
        val kind: Int
) : Function1<Int, Unit>
{
    override fun invoke(view: Int): Unit {
        when (kind) {
            0 -> weakThis.get()?.itemClicks?.onNext(
                TermsClick
                    (
                    variantTerms.termsUrl
                )
            )
            else -> weakThis.get()?.itemClicks?.onNext(
                TermsClick
                    (
                    variantTerms.termsUrl
                )
            )
        }
        return Unit
    }
}
