package solver

/** GoalRow under the name its importers use. */
typealias VariableOwner = pool.GoalRow
