package solver

/** GoalRow under the name its first-commit importers use. */
typealias VariableOwner = pool.GoalRow
