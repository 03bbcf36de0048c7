package app.viewmodel

import androidx.lifecycle.k0_2

import kotlin.reflect.KClass

/**
 * The factory matches viewModelClass with ==, so it must be the exact class requested.
 */
class ViewModelInitializer<T : k0_2>(val viewModelClass: KClass<T>, val initializer: (CreationExtras) -> T)
