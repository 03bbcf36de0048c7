/*
 * Static wrappers that build job content triggers and locale objects, and apply content-trigger
 * delays to a JobInfo.Builder. Every method except noOp forwards to one framework constructor or
 * builder setter that exists only from API level 24. Callers create the TriggerContentUri, add it
 * to the builder, then set the delays.
 */
package app.platform;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Locale;

public abstract class JobBuilderHelper {
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static void noOp() {
    }

    /**
     * The delay is in milliseconds, as the JobInfo.Builder setter expects.
     */
    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentUpdateDelay(delayMillis);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    /**
     * This is also in milliseconds, and caps how long content changes may hold the job back.
     */
    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentMaxDelay(delayMillis);
    }
}
