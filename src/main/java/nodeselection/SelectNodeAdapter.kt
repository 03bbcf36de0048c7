package nodeselection

/** The select-node list's adapter, under the name its factory imports. */
typealias SelectNodeAdapter = app.journey.selectnode.SelectNodeAdapter
