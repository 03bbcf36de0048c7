package app.mlkit;

import app.icon.TypedDelegate;

import app.util2.BarcodeLoggingConfig;
import app.util2.BarcodeLoggingOptions;

import app.util3.VisionLoggingConfig;
import app.util3.VisionLoggingOptions;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode.o_2;

import eventdestination.EventDestination;

import eventencoding.PayloadEncoding;

import eventlogging.EventLogSink;

import eventtransport.EventTransport;

import mlkitcore.LazyComponent;
import mlkitcore.MlKitEnvironment;

import java.util.ArrayList;

/**
 * Builds the logger for one options type: 0 takes MlKitLoggingOptions, 1 takes
 * BarcodeLoggingOptions, and any other value takes VisionLoggingOptions.
 */
public final class ComponentFactory extends TypedDelegate {
    public final int type;

    public ComponentFactory(int type) {
        super(4);
        this.type = type;
    }

    @Override
    public final Object compute(Object obj) {
        MlKitEnvironment environment;
        // The argument must match the options class of this type, or the cast throws
        // ClassCastException.
        switch (this.type) {
            case 0: {
                final MlKitLoggingOptions MLKitLoggingOptions = (MlKitLoggingOptions) obj;
                // the static field reads set up the logger classes before use
                Object commonLoggerState = com.google.android.gms.internal.mlkit_common.b_2.b;
                // MlKitEnvironment must already be set up, since every case reads its instance and
                // application context.
                environment = MlKitEnvironment.getInstance();
                Context context = MlKitEnvironment.getInstance().getApplicationContext();
                final ArrayList arrayList = new ArrayList();
                // With Firelog disabled, no event transport is initialized here.
                if (MLKitLoggingOptions.enableFirelog) {
                    EventLogSink sink = new EventLogSink(9);
                    EventDestination destination = EventDestination.DEFAULT;
                    EventTransport.initialize(context);
                    EventTransport.getInstance().newFactory(destination);
                    EventDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"));
                    arrayList.add(sink);
                }
                // The logger gets the application context and the LazyComponent registered in the
                // environment.
                return new com.google.android.gms.internal.mlkit_common.b_2(
                            environment.getApplicationContext(),
                            (LazyComponent) environment.get(LazyComponent.class)
                        );
            }
            case 1: {
                BarcodeLoggingOptions options = (BarcodeLoggingOptions) obj;
                // Read before construction for the same reason as the common logger state.
                Object barcodeLoggerState = o_2.k;
                environment = MlKitEnvironment.getInstance();
                Context context2 = MlKitEnvironment.getInstance().getApplicationContext();
                BarcodeLoggingConfig config = new BarcodeLoggingConfig(context2, options);
                // Unlike the other two, the barcode logger also takes the library name from the
                // options.
                return new o_2(
                            environment.getApplicationContext(),
                            (LazyComponent) environment.get(LazyComponent.class),
                            config,
                            options.libraryName
                        );
            }
            default: {
                VisionLoggingOptions options = (VisionLoggingOptions) obj;
                Object visionLoggerState = com.google.android.gms.internal.mlkit_vision_common.a_2.j;
                environment = MlKitEnvironment.getInstance();
                Context context3 = MlKitEnvironment.getInstance().getApplicationContext();
                VisionLoggingConfig config = new VisionLoggingConfig(context3, options);
                return new com.google.android.gms.internal.mlkit_vision_common.a_2(
                            environment.getApplicationContext(),
                            (LazyComponent) environment.get(LazyComponent.class),
                            config
                        );
            }
        }
    }
}
