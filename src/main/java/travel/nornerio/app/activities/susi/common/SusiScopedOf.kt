package travel.nornerio.app.activities.susi.common

/** OperatorFilterRuleFactory under the name its importers use. */
typealias SusiScopedOf = travel.nornerio.app.activities.susi.common.OperatorFilterRuleFactory
