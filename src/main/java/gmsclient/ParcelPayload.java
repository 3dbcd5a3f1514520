package gmsclient;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The payload of a request to the bound service: a bundle of values. */
public final class ParcelPayload implements Parcelable {
    public final Bundle values;

    public ParcelPayload(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
