package co.zenbevo.android.lib.purchase_api.model

import co.zenbevo.android.lib.models_common.money.MoneyModel

/** A basket's totals: [total] is the gross amount to pay. */
class BasketSummary(val total: MoneyModel)
