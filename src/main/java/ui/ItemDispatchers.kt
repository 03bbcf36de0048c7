package ui

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.dispatch.ItemDispatcher
import app.util3.AdapterConfigFactory

/** A list adapter's differ config that compares items with [callback] on [dispatcher]'s threads. */
fun <T> withItemDispatcher(dispatcher: ItemDispatcher, callback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> =
    AdapterConfigFactory.create(dispatcher, callback)
