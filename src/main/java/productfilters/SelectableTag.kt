package productfilters

// A product tag with whether it is selected: the product list's filter chip item.
typealias SelectableTag = app.product.navigation.TicketProductFilter
