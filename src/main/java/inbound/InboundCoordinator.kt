package inbound

/** The inbound trips step's coordinator under the name the reserve module binds. */
typealias InboundCoordinator = inboundflow.SelectInboundCoordinator
