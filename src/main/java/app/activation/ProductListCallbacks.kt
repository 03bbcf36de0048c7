package app.activation

import io.reactivex.rxjava3.core.Observable

/**
 * The product-variants list as its screen sees it: the rows' click streams (choose a variant, open
 * its terms/details, open its info) and the duration and state of the rows' expand transition.
 */
interface ProductListCallbacks {
    val variantClicks: Observable<Any>

    val detailsClicks: Observable<Any>

    val infoClicks: Observable<Any>

    var transitionDuration: Long

    var expandState: Boolean
}
