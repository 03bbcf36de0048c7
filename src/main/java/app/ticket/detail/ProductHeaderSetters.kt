package app.ticket.detail

import travel.nornerio.app.ui.views.ProductHeaderView

// The header rows set the product header view's properties through these setter forms.

internal fun ProductHeaderView.setProductTitle(title: CharSequence?) {
    productTitle = title
}

internal fun ProductHeaderView.setProductSubtitle(subtitle: CharSequence?) {
    productSubtitle = subtitle
}

internal fun ProductHeaderView.setProductDescription(description: CharSequence?) {
    productDescription = description
}

internal fun ProductHeaderView.setExpanded(expanded: Boolean) {
    this.expanded = expanded
}
