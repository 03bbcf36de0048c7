package app.panel

import app.infopanel.PendingPanelContent
import app.infopanel.ReadyPanelContent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Kind 5: once the panel has been laid out, pending content is ready to show. */
class PanelContentResolver(
    private val content: PendingPanelContent,
    private val kind: Int,
    private val owner: Any?
) : Function<Any, SingleSource<Any>> {
    override fun apply(layout: Any): SingleSource<Any> = when (kind) {
        5 -> Single.just(ReadyPanelContent(content.content))
        else -> throw IllegalStateException("PanelContentResolver kind $kind")
    }
}
