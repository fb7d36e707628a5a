/*
 * A Parcelable that carries no data. writeToParcel writes nothing and the constructor ignores the
 * parcel it is given. CREATOR therefore always returns a new base-class instance, and nothing from
 * the original object survives the round trip.
 */
package com.cytadex.commons.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class NonSerializingParcelable implements Parcelable {

    protected NonSerializingParcelable(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<NonSerializingParcelable> CREATOR = new Creator<NonSerializingParcelable>() {
        @Override
        public NonSerializingParcelable createFromParcel(Parcel in) {
            return new NonSerializingParcelable(in);
        }

        @Override
        public NonSerializingParcelable[] newArray(int size) {
            return new NonSerializingParcelable[size];
        }
    };
}
