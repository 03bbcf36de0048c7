package nodeadapter

/**
 * The node list's adapter as the journey planner's select-node screens receive it (the
 * app.journey.selectnode.SelectNodeAdapter, a LocatableAdapter); they fill it with
 * extensions.submitList and cast it for its click stream.
 */
interface NodeAdapter
