/*
 * Ranks candidates in three different ways. The constructor used sets mode and decides what the
 * two Object fields hold. Mode 0 sorts aspect ratios by how well each one's fitted rect covers the
 * target's fitted rect. Mode 1 sorts DayOfWeekEntries by DayScorer score against a reference
 * entry, highest first. Mode 2 puts u_2 values last and orders the rest by j() or through the
 * stored k. fitRectForRatio and overlapArea serve mode 0 only; fitRectForRatio reads the frame
 * ratio from the ratio field, so that field must be set before it runs.
 */
package alerts;

import app.dispatch.OperatorListState;
import app.time.DayOfWeekEntries;
import app.time.DayScorer;

import android.graphics.RectF;
import android.util.Rational;

import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.k;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.u_2;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class AspectRatioComparator implements Comparator<Object> {

    // 0: rationals by fitted rect, 1: day entries by score, 2: measurement values
    public final int mode;
    /**
     * Mode 0: the RectF fitted for the target aspect ratio; mode 1: the reference DayOfWeekEntries
     * passed to the scorer; mode 2: the k, which may be null.
     */
    public final Object sizeSpec;
    /**
     * Mode 0: the frame Rational that rects are fitted into; mode 1: the DayScorer; mode 2: the
     * OperatorListState handed to k's a.
     */
    public final Object ratio;

    public AspectRatioComparator(k sizeSpec, OperatorListState ratio) {
        this.mode = 2;
        this.sizeSpec = sizeSpec;
        this.ratio = ratio;
    }

    // Area of the intersection of two rects anchored at the origin
    public static float overlapArea(RectF rectF, RectF rectF2) {
        // Both rects start at the origin, so the overlap is the smaller width times the smaller
        // height; for 3x3 and 4x2.25 that is 3 × 2.25 = 6.75.
        return (rectF.width() < rectF2.width() ? rectF.width() : rectF2.width()) * (rectF.height() < rectF2.height() ? rectF.height() : rectF2.height());
    }

    public AspectRatioComparator(Rational aspectRatio, Rational ratio) {
        this.mode = 0;
        if (ratio == null) {
            ratio = new Rational(4, 3);
        }
        // The frame must be stored before the next line, because fitRectForRatio casts and reads
        // this.ratio; aspectRatio itself must be non-null there.
        this.ratio = ratio;
        this.sizeSpec = fitRectForRatio(aspectRatio);
    }

    /**
     * Returns the largest origin-anchored rect of the given ratio that fits inside a frame of
     * frame-numerator by frame-denominator units. With a 4:3 frame, 16:9 is wider, so it keeps
     * width 4 and gets height 9 × 4 / 16 = 2.25. 1:1 is narrower, so it keeps height 3 and gets
     * width 1 × 3 / 1 = 3.
     */
    public RectF fitRectForRatio(Rational rational) {
        Rational ratio = (Rational)this.ratio;
        if (rational.floatValue() == ratio.floatValue()) {
            return new RectF(0.0f, 0.0f, (float)ratio.getNumerator(), (float)ratio.getDenominator());
        }
        if (rational.floatValue() > ratio.floatValue()) {
            float denom = (float)rational.getDenominator();
            float num = (float)ratio.getNumerator();
            float y = (denom * num) / (float)rational.getNumerator();
            return new RectF(0.0f, 0.0f, num, y);
        }
        float numer = (float)rational.getNumerator();
        float denom = (float)ratio.getDenominator();
        float rect = (numer * denom) / (float)rational.getDenominator();
        return new RectF(0.0f, 0.0f, rect, denom);
    }



    @Override
    public final int compare(Object p1, Object p2) {
        int i = this.mode;
        switch (i) {
            case 0:
                Rational first = (Rational)p1;
                // Equal ratios return 0 before any rect is built.
                if (first.equals((Rational)p2)) {
                    return 0;
                } else {
                    RectF firstRect = fitRectForRatio((Rational)p1);
                    RectF secondRect = fitRectForRatio((Rational)p2);
                    boolean firstFits;
                    boolean secondFits;
                    // A candidate fits when its rect is at least as wide and as tall as the target
                    // rect in sizeSpec.
                    if (!(firstRect.width() >= ((RectF)this.sizeSpec).width()) || !(firstRect.height() >= ((RectF)this.sizeSpec).height())) {
                        firstFits = false;
                    } else {
                        firstFits = true;
                    }

                    if (!(secondRect.width() >= ((RectF)this.sizeSpec).width()) || !(secondRect.height() >= ((RectF)this.sizeSpec).height())) {
                        secondFits = false;
                    } else {
                        secondFits = true;
                    }

                    // Fitting candidates come first. When neither fits, the one with the larger
                    // overlap with the target comes first, hence the negated signum.
                    if (!firstFits || !secondFits) {
                        if (!firstFits) {
                            if (secondFits) {
                                return 1;
                            } else {
                                float firstOverlap = overlapArea(firstRect, (RectF)this.sizeSpec);
                                float secondOverlap = overlapArea(secondRect, (RectF)this.sizeSpec);
                                return -(int)Math.signum(firstOverlap - secondOverlap);
                            }
                        } else {
                            return -1;
                        }
                    } else {
                        // When both fit, the smaller rect sorts first. Take target 16:9 in a 4:3
                        // frame, which gives 4x2.25. 4:3 gives 4x3 and 16:9 gives 4x2.25; both
                        // fit, with areas 12 and 9, so 16:9 comes before 4:3. 1:1 gives 3x3, which
                        // is too narrow, so it sorts after both.
                        float width = firstRect.width();
                        float firstArea = width * firstRect.height();
                        width = secondRect.width();
                        float secondArea = secondRect.height() * width;
                        return (int)Math.signum(firstArea - secondArea);
                    }
                }
            case 1:
                DayOfWeekEntries firstEntries = (DayOfWeekEntries)p1;
                DayOfWeekEntries secondEntries = (DayOfWeekEntries)p2;
                float firstScore = ((DayScorer)this.ratio).score(firstEntries, (DayOfWeekEntries)this.sizeSpec);
                // The arguments are swapped in Float.compare so the higher score sorts first.
                return Float.compare(((DayScorer)this.ratio).score(secondEntries, (DayOfWeekEntries)this.sizeSpec), firstScore);

            default:
                o_2 o = (o_2)p1;
                o_2 o2 = (o_2)p2;
                // u_2 instances sort after every other value and tie among themselves.
                if (o instanceof u_2) {
                    if (!(o2 instanceof u_2)) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else if (!(o2 instanceof u_2)) {
                    k sizeSpec = (k)this.sizeSpec;
                    // With no k, the pair is ordered by the natural order of their j() results.
                    // Otherwise the pair goes to k's a with the stored state, and the int part of
                    // M_2.a applied to its c() result decides.
                    if (sizeSpec == null) {
                        return o.j().compareTo(o2.j());
                    } else {
                        List elements = Arrays.asList(new o_2[] { o, o2 });
                        return (int)M_2.a(sizeSpec.a((OperatorListState)this.ratio, elements).c());
                    }
                } else {
                    return -1;
                }

        }

    }

    /**
     * In mode 1 the scorer goes in ratio and the reference entries go in sizeSpec.
     */
    public AspectRatioComparator(DayScorer dayScorer, DayOfWeekEntries dayOfWeekEntries) {
        this.mode = 1;
        this.ratio = dayScorer;
        this.sizeSpec = dayOfWeekEntries;
    }

}
