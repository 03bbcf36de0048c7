package app.util2

import app.resources.ResourceProvider
import co.zenbevo.android.lib.models_common.money.MoneyModel
import utils.formatMoney

/** [money] as a price with its currency symbol, in the app's locale (for example "£2.50"). */
fun ResourceProvider.format(money: MoneyModel): String = formatMoney(money, true)
