package payment

import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

/** Filters of the payment method loads. */
object PaymentFilters {
    /** Keeps a definition lookup that found one ([PaymentDefinitionServiceImpl.getDefinition]). */
    @JvmField
    val DEFINITION_FILTER: Predicate<Optional<*>> = Predicate { it.isPresent }
}
