/*
 * Parcelable picker mode: lists dates, takes a selection, reports validity, gives the next mode.
 */
package co.zenbevo.android.lib.ui.datepicker.mode;

import android.os.Parcelable;

import java.time.ZonedDateTime;

import java.util.List;

public interface DatePickerMode extends Parcelable {
   List<ZonedDateTime> getDates();

   boolean isValid();

   DatePickerMode next();

   void select(ZonedDateTime date);
}
