/*
 * A mutable point with public double coordinates. It uses value equality and parcels x then y as
 * two doubles.
 */
package com.cytadex.commons.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.utils.collections.HashCodes;

public class PointD implements Parcelable {

    public double x;

    public double y;

    public PointD() {
        this(0.0, 0.0);
    }

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Reads x then y, the same order writeToParcel writes them, and overwrites the fields in
     * place. CREATOR calls this on a freshly made point at (0, 0).
     */
    public void readFromParcel(Parcel in) {
        x = in.readDouble();
        y = in.readDouble();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PointD)) {
            return false;
        }

        PointD other = (PointD) o;

        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        return Double.compare(x, other.x) == 0 && Double.compare(y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        return HashCodes.hashInts(HashCodes.hashDouble(x), HashCodes.hashDouble(y));
    }

    @Override
    public String toString() {
        return "PointD(" + x +", " + y + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(x);
        dest.writeDouble(y);
    }

    public static final Creator<PointD> CREATOR = new Creator<PointD>() {
        @Override
        public PointD createFromParcel(Parcel in) {
            PointD p = new PointD();
            p.readFromParcel(in);
            return p;
        }

        @Override
        public PointD[] newArray(int size) {
            return new PointD[size];
        }
    };

}
