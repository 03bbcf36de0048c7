/*
 * Supplies Firebase component factories that each fetch an Executor registered under one
 * concurrency qualifier and wrap it in an ExecutorHolder.
 */
package di.factory

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import Df.ExecutorHolder
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.UiThread
import java.util.concurrent.Executor

/**
 * Each constant maps to one qualifier: IO uses Blocking, UI uses UiThread, COMPUTE uses
 * Lightweight and BACKGROUND uses Background; the cast fails if the container returns null or a
 * non-Executor.
 */
enum class ExecutorFactory : ComponentFactory<Any?> {
    IO { override fun create(components: ComponentContainer) = ExecutorHolder(components.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor) },
    UI { override fun create(components: ComponentContainer) = ExecutorHolder(components.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor) },
    COMPUTE { override fun create(components: ComponentContainer) = ExecutorHolder(components.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor) },
    BACKGROUND { override fun create(components: ComponentContainer) = ExecutorHolder(components.get(Qualified(Background::class.java, Executor::class.java)) as Executor) },
}
