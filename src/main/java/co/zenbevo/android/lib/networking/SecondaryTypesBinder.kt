/*
 * Adds PurchaseClient as a secondary type, so the bound singleton can also be resolved as
 * PurchaseClient.
 */
package co.zenbevo.android.lib.networking

import network.PurchaseClient

import org.koin.core.definition.BeanDefinition

internal object SecondaryTypesBinder : (BeanDefinition<*>) -> Unit {

    override fun invoke(beanDefinition: BeanDefinition<*>) = with(beanDefinition) {
        secondaryTypes += PurchaseClient::class
    }
}
