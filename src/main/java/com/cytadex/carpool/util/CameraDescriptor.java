/*
 * Holds a Street View camera pose as three floats (bearing, tilt and zoom) and converts it to and
 * from StreetViewPanoramaCamera. One SERIALIZER and DESERIALIZER pair backs both the commons
 * serialization and Parcelable. Because writeToParcel and CREATOR go through that pair, the parcel
 * layout is the same as the serialized layout.
 */
package com.cytadex.carpool.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.SerializerBase;

import java.io.IOException;

public class CameraDescriptor implements Parcelable {
    public static final Creator<CameraDescriptor> CREATOR = new Creator<CameraDescriptor>() {
        @Override
        public CameraDescriptor createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, DESERIALIZER);
        }

        @Override
        public CameraDescriptor[] newArray(int size) {
            return new CameraDescriptor[size];
        }
    };

    /**
     * Writes bearing, then tilt, then zoom. DESERIALIZER must read them in this same order, or the
     * values land in the wrong fields. The 0 passed to SerializerBase equals the only version that
     * isSupportedVersion allows.
     */
    public static final Serializer<CameraDescriptor> SERIALIZER =
            new SerializerBase<CameraDescriptor>(0) {
                @Override
                protected void writeData(CameraDescriptor value, DataWriter out) throws IOException {
                    out.writeFloat(value.bearing);
                    out.writeFloat(value.tilt);
                    out.writeFloat(value.zoom);
                }
            };

    public static final Deserializer<CameraDescriptor> DESERIALIZER =
            new DeserializerBase<CameraDescriptor>(CameraDescriptor.class) {
                @Override
                protected CameraDescriptor readData(DataReader in, int appDataVersion) throws IOException {
                    float bearing = in.readFloat();
                    float tilt = in.readFloat();
                    float zoom = in.readFloat();
                    return new CameraDescriptor(bearing, tilt, zoom);
                }

                @Override
                protected boolean isSupportedVersion(int version) {
                    // Only version 0 is read; data tagged with any other version is refused.
                    return version == 0;
                }
            };

    /**
     * Immutable, so a changed pose needs a new instance.
     */
    private final float bearing;
    private final float tilt;
    private final float zoom;

    public CameraDescriptor(float bearing, float tilt, float zoom) {
        this.bearing = bearing;
        this.tilt = tilt;
        this.zoom = zoom;
    }

    /**
     * Copies the camera's public bearing, tilt and zoom values; toStreetViewCamera converts the
     * other way.
     */
    @NonNull
    public static CameraDescriptor fromStreetViewCamera(@NonNull StreetViewPanoramaCamera streetViewCamera) {
        return new CameraDescriptor(streetViewCamera.bearing, streetViewCamera.tilt, streetViewCamera.zoom);
    }

    public float getBearing() {
        return bearing;
    }

    /**
     * Compares the three floats with ==, so 0.0 and -0.0 count as equal, while a NaN field never
     * equals itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CameraDescriptor)) {
            return false;
        }

        CameraDescriptor other = (CameraDescriptor) obj;

        return other.zoom == zoom && other.bearing == bearing && other.tilt == tilt;
    }

    public float getTilt() {
        return tilt;
    }

    public float getZoom() {
        return zoom;
    }

    public StreetViewPanoramaCamera toStreetViewCamera() {
        StreetViewPanoramaCamera.Builder builder = StreetViewPanoramaCamera.builder();

        builder.bearing(bearing);
        builder.tilt(tilt);
        builder.zoom(zoom);

        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }
}
