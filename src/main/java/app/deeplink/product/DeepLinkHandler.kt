/*
 * Checks an incoming URI against the deep-link URL from the remote config and handles the "prod"
 * and "rti" commands, suspending until the work finishes. For "prod", the first product list from
 * the repository is mapped by a SelectorFunction and delivered on the main thread to
 * ProductAddCallback, which opens the product and resumes the coroutine; errors go to
 * ResultHandler. For "rti", a stop is opened either through the navigator or by starting
 * MainActivity. Subscriptions are collected in compositeDisposable. URIs that don't match, and
 * unknown commands, return false.
 */
package app.deeplink.product

import app.account.model.AccountSource2
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import components.ComponentHolder
import app.dispatch3.ResultHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.mapping.SelectorFunction
import repository.CardRepository
import travel.nornerio.app.activities.main.MainActivity

class DeepLinkHandler(val context: Context, val navigator: DeepLinkNavigator, val productService: CardRepository, val accountManager: AccountSource2, val remoteConfigProvider: ComponentHolder) : TicketNoteItem {

    /**
     * The 401 response exception thrown for coupon links from unverified users leaves handleUri
     * through this declaration.
     */
    @Throws(NetworkErrorException.Response::class)
    override suspend fun handleUri(uri: Uri): Boolean {
        // The config is read on every call, so a changed deep-link URL applies to the next URI
        // handled.
        val remoteConfig = remoteConfigProvider.config
        val deepLinkUri = Uri.parse(remoteConfig.deepLinkUrl)
        // Trailing slashes are ignored when comparing paths
        if (uri.host == deepLinkUri.host && uri.scheme == deepLinkUri.scheme && uri.path?.trimEnd('/') == deepLinkUri.path?.trimEnd('/')) {
            // A missing cmd parameter gives null and falls to the else branch, which returns
            // false.
            return when (uri.getQueryParameter("cmd")) {
                "prod" -> {
                    val agencyId = uri.getQueryParameter("agc_id")
                    val productId = uri.getQueryParameter("prd_id")
                    val variantId = uri.getQueryParameter("var_id")
                    val coupon = uri.getQueryParameter("coupon")

                    // The verification check runs before the coupon switch check, so an unverified
                    // user gets the 401 even when coupons are disabled.
                    if (coupon != null && !accountManager.isUserVerified()) {
                        throw NetworkErrorException.Response(401, null, null)
                    }

                    if (coupon != null) {
                        // When couponsEnabled is false, this throws IllegalStateException.
                        // Otherwise the Boolean result is discarded. It re-reads the config rather
                        // than using remoteConfig.
                        remoteConfigProvider.config.couponsEnabled || throw IllegalStateException()
                    }

                    // firstOrError takes only the first emission, so the continuation is resumed
                    // once, by either the success or the error handler. A stream that completes
                    // empty goes to the error handler.
                    suspendCoroutine<Boolean> { continuation ->
                        val disposable =
                                productService.observeProducts(null)
                                        .firstOrError()
                                        .map(SelectorFunction(productId, 8))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeBy(
                                                onError = ResultHandler(12, continuation),
                                                onSuccess = ProductAddCallback(this, agencyId, variantId, coupon, continuation) as (Any) -> Unit
                                        )
                        // The subscription lives in the handler's composite, so clearing that
                        // composite cancels a pending product lookup.
                        disposable.addTo(compositeDisposable)
                    }
                }
                "rti" -> {
                    // The continuation is resumed synchronously inside the block, so this
                    // suspension returns at once.
                    suspendCoroutine<Boolean> { continuation ->
                        val primaryCode = uri.getQueryParameter("primary_code")
                        val source = uri.getQueryParameter("source")
                        if (primaryCode != null) {
                            // Source "jp" uses the navigator. Any other source, including a
                            // missing one, starts MainActivity with the stop id as an extra.
                            when (source) {
                                "jp" -> navigator.openStopInfo(primaryCode)
                                else -> {
                                    context.startActivity(Intent(context, MainActivity::class.java).apply {
                                        putExtra("select_stop_with_id", primaryCode)
                                    })
                                }
                            }

                            continuation.resume(true)
                        } else {
                            // A link without primary_code makes handleUri throw this
                            // NullPointerException to its caller.
                            continuation.resumeWithException(NullPointerException("no primary code"))

                        }

                    }
                }
                else -> {
                    false
                }
            }
        }

        return false
    }

    /**
     * Although declared after handleUri, this field is set up at construction, before any call can
     * use it.
     */
    val compositeDisposable = CompositeDisposable()

    private companion object
}
