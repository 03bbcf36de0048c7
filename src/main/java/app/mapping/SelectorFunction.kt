package app.mapping

import utils.Optionals

import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel

import identity.Identified

import io.reactivex.rxjava3.functions.Function

import java.util.Optional

import kotlin.Pair

import state.LoadState
import state.Ready

import tokens.TokenStatus

class SelectorFunction(val kind: Int) : Function<Any, Any>, Identified {
    constructor(token : String?, kind: Int) : this(kind) {
        this.token = token
    }

    var token : String? = null

    override fun apply(o: Any): Any {
        return when (kind) {
            1 -> {
                val state = o as Boolean
                Pair(state, token)
            }
            3 -> {
                val models = o as LoadState
                val tokenModel = models.value as TravelTokenListModel?
                val travelTokenModel = tokenModel?.items?.firstOrNull { it.smartcard?.smartcardId == token }
                Optionals.wrap(travelTokenModel)
            }
            4 -> {
                val tokenState = o as Boolean
                Ready(TokenStatus(token!!, tokenState))
            }
            7 -> {
                val pair = o as Pair<*, *>
                val filters = pair.second as List<String?>
                val filteredBasket =
                    if (filters.contains(token))
                        filters - token
                    else
                        listOf(token) + filters

                Pair(pair.first, filteredBasket)
            }
            else -> {
                val models = o as LoadState
                val findProductModel = token?.let { (models.value as ProductListModel?)?.findProduct(it) }
                Optional.ofNullable(findProductModel)
            }
        }
    }
    override fun identifier(): String? {
        return token
    }
}
