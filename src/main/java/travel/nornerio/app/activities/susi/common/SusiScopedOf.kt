package travel.nornerio.app.activities.susi.common

/** OperatorFilterRuleFactory under the name its first-commit importers use. */
typealias SusiScopedOf = travel.nornerio.app.activities.susi.common.OperatorFilterRuleFactory
