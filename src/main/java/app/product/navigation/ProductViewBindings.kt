/*
 * Gives the product row's views their layout names by casting ScreenBinding's generic badge,
 * header and footer slots to their Material types. It also wraps ProductView's properties in
 * set-functions, each a plain property assignment.
 */
package app.product.navigation

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import app.ui.binding.ScreenBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import travel.nornerio.app.ui.views.ProductView

// The product row's views under their layout names (product_view), as ProductView binds them.

val ScreenBinding.buttonPrimary: MaterialButton get() = badge as MaterialButton

/**
 * The unchecked cast throws ClassCastException if the bound header is not a MaterialButton.
 */
val ScreenBinding.buttonDescriptionExpand: MaterialButton get() = header as MaterialButton

/**
 * The footer slot holds the operator logo image, cast in the same way.
 */
val ScreenBinding.imageOperatorLogo: ShapeableImageView get() = footer as ShapeableImageView

// The product row's setters, as the adapter calls them.

fun ProductView.setOperatorLogo(logo: Drawable?) { operatorLogo = logo }

/**
 * A null title is passed straight to the property.
 */
fun ProductView.setProductTitle(title: CharSequence?) { productTitle = title }

fun ProductView.setProductSubtitle(subtitle: CharSequence?) { productSubtitle = subtitle }

fun ProductView.setProductDescription(description: CharSequence?) { productDescription = description }

fun ProductView.setPrimaryButtonText(text: CharSequence?) { primaryButtonText = text }

fun ProductView.setPrimaryButtonBackgroundTintList(tint: ColorStateList?) { primaryButtonBackgroundTintList = tint }

fun ProductView.setPrimaryButtonForegroundTintList(tint: ColorStateList?) { primaryButtonForegroundTintList = tint }
