/*
 * Serves as one Rx mapping function with two modes, and kind picks the mode. Kind 0 takes a
 * BasketContainer, resets the view model's error state and pending message, and returns a Maybe.
 * That Maybe reads the user's account info once on the io scheduler, requests a basket and maps
 * the result; any failure is posted to errorLiveData, and then the Maybe just completes. Any other
 * kind takes an optional selected date and returns a list of date items from the view model, with
 * the selected day marked.
 */
package checkout

import co.zenbevo.android.lib.account_api.impl.AccountManagerImpl
import co.zenbevo.android.lib.account_api.impl.UserInfoSingleMapper
import co.zenbevo.android.lib.purchase_api.impl.PurchaseApiImpl

import functions.BasketContainerMapper

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.Optional

import requests.BasketRequest

import resource.LoadingResource

import util.DateTimeUtils

class BasketCheckoutFunction(
        val viewModel: GiftingCheckoutViewModel,
        val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        when (kind) {
            0 -> {
                val basketContainer = value as BasketContainer
                viewModel.run {

                    errorLiveData.postValue(LoadingResource(null))
                    pendingMessage = null

                    val productId = basketContainer.product.productId
                    val variantId = basketContainer.variant.productVariantId
                    val api = purchaseApi as PurchaseApiImpl
                    val request = BasketRequest(api, productId, variantId, basketContainer.quantity, null, null, null)
                    val accountManager = api.accountManager as AccountManagerImpl
                    val scheduler = Schedulers.io()

                    // firstOrError takes only the first user info emitted. doOnError then reports
                    // any failure through BasketResultConsumer kind 0, and onErrorComplete ends
                    // the stream empty instead of failing it.
                    return accountManager.observeUserInfo()
                        .subscribeOn(scheduler)
                        .observeOn(scheduler)
                        .firstOrError()
                        .flatMap(UserInfoSingleMapper(accountManager, request))
                        .map(
                            BasketContainerMapper(
                                21, basketContainer
                            )
                        )
                        .doOnError(
                            BasketResultConsumer
                                (viewModel, 0)
                        )
                        .toMaybe()
                        .onErrorComplete()
                }
            }
            else -> {
                // DayOfWeek has seven entries, so every list this branch returns holds seven
                // consecutive days.
                val dayCount = DayOfWeek.entries.size
                val optional = value as Optional<ZonedDateTime?>
                val selected: ZonedDateTime? = optional.orElse(null)
                // With nothing selected, the list is today at midnight plus the next six days, and
                // none of them is marked.
                if (selected == null) {
                    val start = DateTimeUtils.now(viewModel.clock).with(LocalTime.MIN)
                    return buildList {
                        for (i in 0 until dayCount) {
                            add(start.plus(DateTimeUtils.durationOfDays(i.toLong())))
                        }
                    }.map { viewModel.createDateItem(it, false) }
                }
                val selectedTime = optional.get() as ZonedDateTime
                // Step forward a whole block of days at a time until the block contains the selected day
                var start = DateTimeUtils.now(viewModel.clock).with(LocalTime.MIN)
                // Example: today starts on the 1st and the selected time is the 10th at midnight.
                // The check at the 8th passes, so start moves to the 8th; the check at the 15th
                // fails, so the list runs from the 8th to the 14th. A selection before today
                // leaves start at today.
                while (start.plus(DateTimeUtils.durationOfDays(dayCount.toLong())).with(LocalTime.MIN) <= selectedTime) {
                    start = start.plus(DateTimeUtils.durationOfDays(dayCount.toLong()))
                }
                // Marking uses ZonedDateTime equality, so only an item with the same date-time,
                // offset and zone as the selection is marked; a selected time that is not midnight
                // matches no item.
                return buildList {
                    for (i in 0 until dayCount) {
                        add(start.plus(DateTimeUtils.durationOfDays(i.toLong())))
                    }
                }.map { viewModel.createDateItem(it, it == selectedTime) }
            }
        }
    }
}
