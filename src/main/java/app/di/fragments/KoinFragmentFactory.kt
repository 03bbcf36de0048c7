/*
 * Builds fragments through Koin: instantiate looks up the requested class in the supplied scope,
 * or in the global Koin when no scope was given.
 */
package app.di.fragments

import app.util2.KoinGlobals

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import org.koin.core.component.KoinComponent
import core.KoinCore

import org.koin.core.scope.Scope

class KoinFragmentFactory(
    val scope: Scope?
) : FragmentFactory(), KoinComponent {
    override fun getKoin(): KoinCore = KoinGlobals.getKoin()
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // If no binding is found, null falls through to FragmentFactory's default instantiation by
        // reflection.
        val clzz = Class.forName(className).kotlin
        val scope = this.scope
        return (if (scope != null) {
            scope.getOrNull<Fragment>(clzz)
        } else {
            KoinGlobals.getKoin().getOrNull<Fragment>(clzz)
        })
            ?: super.instantiate(classLoader, className)
    }
}
