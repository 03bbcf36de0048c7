package app.camera2;

import android.graphics.Point;
import android.graphics.Rect;

/** Represents the result of an operation that reads a barcode. */
public interface ScanResult {

    /**
     * Returns the raw output text as a string.
     *
     * @return raw text
     */
    String getText();

    /**
     * Returns the type of the barcode.
     *
     * @return barcode type
     */
    int getFormat();

    /**
     * Returns the corner points in the barcode.
     *
     * @return corner points
     */
    Point[] getCornerPoints();
    
    /**
     * @return orientation
     */
    int getOrientation();
    
    /**
     * Returns the bounding rectangle of the barcode.
     */
    Rect getBounds();
}
