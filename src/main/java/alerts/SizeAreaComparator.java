/*
 * Orders Size objects by pixel area, ascending unless descending is set. Width and height are
 * multiplied as long, so large sizes cannot overflow int.
 */
package alerts;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator<Object> {

    public final boolean descending;


    public SizeAreaComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        int result = Long.signum((long) ((Size)p1).getWidth() * (long)((Size)p1).getHeight() - (long)((Size)p2).getWidth() * (long)((Size)p2).getHeight());
        if (this.descending) {
            result *= -1;
        }
        return result;
    }
}
