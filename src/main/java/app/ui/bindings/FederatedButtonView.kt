/*
 * Frame layout that inflates a single MaterialButton and styles it from an auth provider. The
 * constructor builds the binding, so setProvider and federatedButtonRoot both act on that one
 * button.
 */
package app.ui.bindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.auth.result.AuthProvider
import app.di.GoogleAuthSource
import app.ui.binding.ButtonBarBinding
import com.google.android.material.button.MaterialButton
import travel.nornerio.app.R

class FederatedButtonView(context: Context) :
    FrameLayout(context, null, 0) {
    val binding: ButtonBarBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, then added by hand; the layout's root must be a
        // MaterialButton or the cast below fails.
        val view: View? = inflater.inflate(R.layout.view_federated_account_button, this,
            false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val button = view as MaterialButton
        binding = ButtonBarBinding(button, button, 1)
    }

    fun setProvider(provider: AuthProvider) =
        with(binding.button) {
            // Only GoogleAuthSource providers are accepted; any other AuthProvider throws
            // ClassCastException here.
            provider as GoogleAuthSource
            setBackgroundColor(provider.iconTint)
            setIcon(provider.icon)
            setTextColor(provider.titleColor)
            setText(provider.title)
        }

    val federatedButtonRoot: MaterialButton get() = binding.button
}
