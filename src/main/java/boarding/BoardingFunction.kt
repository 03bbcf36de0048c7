package boarding

/** The merged function whose kind 20 adds the send-boarding-notifications switch to a preferences triple (DispatchTask's last kind maps with it). */
typealias BoardingFunction = app.dispatch6.TaggedDispatcher
