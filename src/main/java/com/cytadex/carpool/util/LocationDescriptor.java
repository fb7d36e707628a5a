/*
 * Describes a chosen place by name, address text and coordinates, with an optional viewport box
 * and Street View camera. Factory methods build one from a geocoded Address, a Places API Place, a
 * Place together with its autocomplete prediction, or an in-app search item. withCamera copies a
 * descriptor with a new camera. SERIALIZER and DESERIALIZER define a versioned layout that
 * writeToParcel and CREATOR reuse, so the parceled and serialized forms match. Equality and
 * hashing look only at coordinates.
 */
package com.cytadex.carpool.util;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.cytadex.carpool.search.cytadex.SearchLocationItem;
import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class LocationDescriptor implements Parcelable {
    /**
     * Includes every Place field the factory methods read (name, address, coordinates and
     * viewport), plus ID and types.
     */
    public static final List<Place.Field> PLACE_FIELDS = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.VIEWPORT, Place.Field.TYPES);

    public static final Creator<LocationDescriptor> CREATOR = new Creator<LocationDescriptor>() {
        @Override
        public LocationDescriptor createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, DESERIALIZER);
        }

        @Override
        public LocationDescriptor[] newArray(int size) {
            return new LocationDescriptor[size];
        }
    };

    /**
     * The field order here (name, address, coordinates, nullable viewport, nullable camera) must
     * match readData exactly. The 2 passed to SerializerBase is the highest value
     * isSupportedVersion accepts.
     */
    public static final Serializer<LocationDescriptor> SERIALIZER =
            new SerializerBase<LocationDescriptor>(2) {
                @Override
                protected void writeData(LocationDescriptor value, DataWriter out) throws IOException {
                    out.writeString(value.name);
                    out.writeString(value.address);
                    out.writeObject(value.coordinates, LatLonE6.SERIALIZER);
                    out.writeNullableObject(value.viewport, BoxE6.SERIALIZER);
                    out.writeNullableObject(value.camera, CameraDescriptor.SERIALIZER);
                }
            };

    public static final Deserializer<LocationDescriptor> DESERIALIZER =
            new DeserializerBase<LocationDescriptor>(LocationDescriptor.class) {
                // Reads the fields in writer order. appDataVersion only changes the step after the
                // camera: for versions 0 and 2, nothing follows the camera.
                @Override
                protected LocationDescriptor readData(DataReader in, int appDataVersion) throws IOException {
                    String name = in.readString();
                    String address = in.readString();
                    LatLonE6 coords = in.readObject(LatLonE6.DESERIALIZER);
                    BoxE6 viewport = in.readNullableObject(BoxE6.DESERIALIZER);

                    CameraDescriptor camera = in.readNullableObject(CameraDescriptor.DESERIALIZER);
                    // Version 1 carries an extra value that is read and dropped
                    if (appDataVersion == 1) {
                        in.skip(Deserializer.DEFAULT);
                    }
                    return new LocationDescriptor(name, address, coords, viewport, camera);
                }

                @Override
                protected boolean isSupportedVersion(int version) {
                    // Accepts 0, 1 and 2. Anything else, including data from a higher version, is
                    // refused.
                    return version <= 2 && version >= 0;
                }
            };
    @NonNull
    private final String name;
    @NonNull
    private final String address;
    @NonNull
    private final LatLonE6 coordinates;
    @Nullable
    private final BoxE6 viewport;
    @Nullable
    private final CameraDescriptor camera;

    /**
     * Name, address and coordinates are required and checked through Preconditions.checkNotNull;
     * viewport and camera may be null.
     */
    public LocationDescriptor(@NonNull String name,
                              @NonNull String address,
                              @NonNull LatLonE6 coordinates,
                              @Nullable BoxE6 viewport,
                              @Nullable CameraDescriptor camera) {
        this.name = Preconditions.checkNotNull(name, "name");
        this.address = Preconditions.checkNotNull(address, "address");
        this.coordinates = Preconditions.checkNotNull(coordinates, "coordinates");
        this.viewport = viewport;
        this.camera = camera;
    }

    /**
     * The name is the first address line, and the address is the first two lines joined by
     * AddressUtils.formatAddress. Each becomes an empty string when StringUtils.isEmpty reports it
     * empty. Coordinates come from the given LatLng, not from the Address, and viewport and camera
     * stay null.
     */
    @NonNull
    public static LocationDescriptor fromAddress(@NonNull Address address, @NonNull LatLng addressLatLng) {
        String name = StringUtils.isEmpty(address.getAddressLine(0)) ? "" : address.getAddressLine(0);
        String addressLine  = StringUtils.isEmpty(AddressUtils.formatAddress(address)) ? "" : AddressUtils.formatAddress(address);
        return new LocationDescriptor(name,
                addressLine,
                GeoConverters.toLatLonE6(addressLatLng),
                null,
                null);
    }

    /**
     * The viewport falls back to BoxE6.fromPoints of the place's own coordinates when the Place
     * has none. The camera stays null.
     */
    @NonNull
    public static LocationDescriptor fromPlace(@NonNull Place details) {
        String name = details.getName();
        String address = details.getAddress();
        LatLonE6 coords = GeoConverters.toLatLonE6(details.getLatLng());
        BoxE6 viewport = details.getViewport() != null ? GeoConverters.toBoxE6(details.getViewport()) : BoxE6.fromPoints(coords);
        return new LocationDescriptor(name, address, coords, viewport, null);
    }

    /**
     * Same as fromPlace, except the address text is the prediction's full text, taken with a null
     * style so no spans are marked.
     */
    @NonNull
    public static LocationDescriptor fromAutocompletePrediction(@NonNull Place details, AutocompletePrediction prediction) {
        String name = details.getName();
        String address = prediction.getFullText(null).toString();
        LatLonE6 coords = GeoConverters.toLatLonE6(details.getLatLng());
        BoxE6 viewport = details.getViewport() != null ? GeoConverters.toBoxE6(details.getViewport()) : BoxE6.fromPoints(coords);
        return new LocationDescriptor(name, address, coords, viewport, null);
    }

    /**
     * The title serves as the name and also opens the address. The address is the title and
     * subtitle joined by a newline, so title "Home" and subtitle "Elm St" give Home, a line break,
     * then Elm St. Viewport and camera stay null.
     */
    @NonNull
    public static LocationDescriptor fromSearchItem(@NonNull SearchLocationItem item) {
        return new LocationDescriptor(item.getTitle(), item.getTitle() + "\n" + item.getSubTitle(), item.getLocation(), null, null);
    }

    /**
     * Keeps the old descriptor's name, address, coordinates and viewport. Only the camera changes,
     * and passing null drops it.
     */
    @NonNull
    public static LocationDescriptor withCamera(@NonNull LocationDescriptor oldDescriptor, @Nullable CameraDescriptor newCamera) {
        return new LocationDescriptor(oldDescriptor.getName(), oldDescriptor.getAddress(), oldDescriptor.getCoordinates(), oldDescriptor.getViewport(), newCamera);
    }

    /**
     * Two descriptors at the same coordinates are equal even when their names, addresses or
     * cameras differ. hashCode uses the same field, so the pair stays consistent in hash
     * collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LocationDescriptor)) {
            return false;
        }

        LocationDescriptor other = (LocationDescriptor) obj;

        return this.coordinates.equals(other.coordinates);
    }

    @Override
    public int hashCode() {
        return coordinates.hashCode();
    }

    @NonNull
    public String getAddress() {
        return address;
    }

    @Nullable
    public CameraDescriptor getCamera() {
        return camera;
    }

    @NonNull
    public LatLonE6 getCoordinates() {
        return coordinates;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * The coordinates, under the name the ride screens read them by.
     */
    @NonNull
    public LatLonE6 getLocation() {
        return coordinates;
    }

    @Nullable
    public BoxE6 getViewport() {
        return viewport;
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
