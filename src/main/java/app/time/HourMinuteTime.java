/*
 * Immutable 24-hour time used as a TimeSpec for the time picker. The constructor rejects
 * out-of-range parts, so every instance holds a valid hour and minute. DEFAULT is 12:30.
 */
package app.time;

import com.michaldrabik.classicmaterialtimepicker.model.CmtpTimeType;

import java.util.Arrays;

public final class HourMinuteTime implements TimeSpec {
   public static final HourMinuteTime DEFAULT = new HourMinuteTime(12, 30);
   public final int hour;
   public final int minute;

   public HourMinuteTime(int hour, int minute) {
      this.hour = hour;
      this.minute = minute;
      // The hour is checked first, so a call with both parts out of range reports the hour. The
      // check throws before the constructor returns, so no invalid instance escapes.
      if(!TimeRanges.HOURS.contains(hour)) {
         throw new IllegalStateException("Invalid hour. Must be between 0 and 23");
      } else if(!TimeRanges.MINUTES.contains(minute)) {
         throw new IllegalStateException("Invalid minute. Must be between 0 and 59");
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(other instanceof HourMinuteTime) {
         HourMinuteTime time = (HourMinuteTime)other;
         if(this.hour == time.hour && this.minute == time.minute) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int getHour() {
      return this.hour;
   }

   @Override
   public int getMinute() {
      return this.minute;
   }

   @Override
   public CmtpTimeType getType() {
      return CmtpTimeType.HOUR_24;
   }

   @Override
   public int hashCode() {
      // Distinct times can share a hash: 0:31 and 1:00 both give 31.
      return this.hour * 31 + this.minute;
   }

   @Override
   public String toString() {
      // Both fields are zero-padded to two digits, so 9 and 5 give 09:05.
      return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.hour), Integer.valueOf(this.minute)}, 2));
   }
}
