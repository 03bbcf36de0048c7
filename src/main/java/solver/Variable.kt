package solver

/** SolverVariable under the name its first-commit importers use. */
typealias Variable = pool.SolverVariable
