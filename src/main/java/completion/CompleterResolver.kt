package completion

/** concurrent-futures' Resolver (DispatchTask's ListFuture kind attaches the result completer). */
typealias CompleterResolver = futuresupport.CompleterResolver
