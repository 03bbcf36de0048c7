package app.activation

/** StateChangeHandler under the name the product variants view model subscribes with (kind 1 posts the variant rows to messageEvent). */
internal typealias ResultObserver = StateChangeHandler
