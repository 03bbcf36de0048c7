/*
 * Creates view models by finding the registered initializer for the requested class and running it
 * with the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return super.create(modelClass)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The match uses exact KClass equality, and the first registered initializer wins. A
        // subclass or an unregistered class throws IllegalArgumentException naming the class.
        return modelClass.kotlin.let { viewModelClass ->
            initializers.firstOrNull { it.viewModelClass == viewModelClass }?.initializer?.invoke(extras) as T?
                ?: throw IllegalArgumentException("No initializer set for given class ${viewModelClass.qualifiedName}")
        }
    }
}
