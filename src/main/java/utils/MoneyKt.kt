package utils

import app.resources.ContextResourceProvider
import app.resources.ResourceProvider
import co.zenbevo.android.lib.models_common.money.MoneyModel
import java.text.NumberFormat
import java.util.Currency

/**
 * The amount in the app's locale with its currency's decimals; with [showCurrency] it carries the
 * currency symbol too (for example "£2.50"), otherwise only the number ("2.50"). A [negative]
 * amount (a discount) is shown with a minus sign ("-£2.50").
 */
fun ResourceProvider.formatMoney(money: MoneyModel, showCurrency: Boolean, negative: Boolean = false): String {
    val locale = (this as ContextResourceProvider).context.resources.configuration.locales[0]
    val currency = Currency.getInstance(money.currency.code)
    val format = if (showCurrency) NumberFormat.getCurrencyInstance(locale) else NumberFormat.getNumberInstance(locale)
    format.currency = currency
    format.minimumFractionDigits = currency.defaultFractionDigits
    format.maximumFractionDigits = currency.defaultFractionDigits
    return format.format(if (negative) money.value.abs().negate() else money.value)
}
