/*
 * Shared static converters for the event store: one BlobConverter, one BatchConverter and one
 * SettingsDataProvider, each built once with 23 when the class loads.
 */
package app.eventstore;

import app.crashlytics2.SettingsDataProvider;
import app.mlkit.BatchConverter;
import convert.BlobConverter;

public abstract class ConverterHolder {
    public static final BlobConverter blobConverter = new BlobConverter(23);
    public static final BatchConverter batchConverter = new BatchConverter(23);
    public static final SettingsDataProvider eventConverter = new SettingsDataProvider(23);
}
