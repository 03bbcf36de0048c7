// Stand-in for Firebase App Indexing's internal parcel zzk (firebase-appindexing, which no registry
// serves): five strings and a bundle, as app.parcel2.ParcelCreator kind 7 reads them. Own code.
package com.google.android.gms.internal.appindex;

import android.os.Bundle;

public final class zzk {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final Bundle bundle;

    public zzk(String first, String second, String third, String fourth, String fifth, Bundle bundle) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.bundle = bundle;
    }
}
