package app.shimmer

/** The shimmer's theme (compose-shimmer's ShimmerTheme: its animation, blend mode, rotation, colours and width). */
typealias TicketModelItem = com.valentinilk.shimmer.ShimmerTheme
