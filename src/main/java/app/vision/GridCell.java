/*
 * Pairs a row and a column with value equality and a text form such as 2(3) for row 2, column 3.
 */
package app.vision;

public class GridCell {

	public final int row, column;

	public GridCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof GridCell)) {
			return false;
		}
		GridCell other = (GridCell)obj;
		return this.row == other.row && this.column == other.column;
	}

	/**
	 * XOR makes mirrored cells collide: (2,3) and (3,2) both hash to 1, and every cell whose row
	 * equals its column hashes to 0.
	 */
	@Override
	public final int hashCode() {
		return row ^ column;
	}
	
	@Override
	public final String toString() {
		return new StringBuilder().append(row).append("(").append(column).append(')').toString();
	}
}
