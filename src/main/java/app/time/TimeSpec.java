/*
 * Contract for an hour, a minute and the picker's time type.
 */
package app.time;

import com.michaldrabik.classicmaterialtimepicker.model.CmtpTimeType;

public interface TimeSpec {
   int getHour();

   int getMinute();

   CmtpTimeType getType();
}
