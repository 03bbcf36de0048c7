package presentation

import geo.DvdApiKey
import org.koin.core.definition.BeanDefinition

/**
 * Koin definition options; [kind] 5 also binds the definition as a [DvdApiKey], so the BODS
 * vehicle source is among the sources that getAll<DvdApiKey>() collects.
 */
class BindOptions(private val kind: Int) : (BeanDefinition<*>) -> Unit {
    override fun invoke(definition: BeanDefinition<*>) {
        if (kind == 5) {
            definition.secondaryTypes = definition.secondaryTypes + DvdApiKey::class
        }
    }
}
