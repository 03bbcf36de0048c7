package wrappers

import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

/** Provides [provider]'s value as a Single, read when subscribed. */
class SingleFactory(private val kind: Int, private val provider: Provider<*>) : Provider<Single<Any>> {
    override fun get(): Single<Any> = Single.fromCallable { provider.get() }
}
