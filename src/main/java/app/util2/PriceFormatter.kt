package app.util2

import app.resources.ResourceProvider
import co.zenbevo.android.lib.models_common.money.MoneyModel
import utils.formatMoney

/** The money formatting of MoneyFormat.kt in the static call form its callers use. */
object PriceFormatter {
    /** [money] as a price with its currency symbol, in the app's locale (for example "£2.50"). */
    @JvmStatic
    fun format(provider: ResourceProvider, money: MoneyModel): String = provider.format(money)

    /** [money] as a price with its currency symbol; a [negative] amount (a discount) with a minus sign ("-£2.50"). */
    @JvmStatic
    fun format(provider: ResourceProvider, money: MoneyModel, negative: Boolean): String =
        provider.formatMoney(money, true, negative)
}
