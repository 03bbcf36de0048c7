package solver

/** SolverVariable under the name its importers use. */
typealias Variable = pool.SolverVariable
