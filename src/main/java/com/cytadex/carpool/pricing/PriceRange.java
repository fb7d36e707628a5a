/*
 * Groups a ride's minimum, maximum and recommended prices with a sparse array of PriceInfo values
 * keyed by int, named passenger price levels. Like PriceInfo, it parcels through its own
 * serializer, which nests PriceInfo's serializer for each price. Data is written as version 1. The
 * reader also accepts version 0 data, which lacks the sparse array. All four values are required
 * at construction.
 */
package com.cytadex.carpool.pricing;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

public class PriceRange implements Parcelable {

    public static final Parcelable.Creator<PriceRange> CREATOR = new Parcelable.Creator<PriceRange>() {
        @Override
        public PriceRange createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, deserializer);
        }

        @Override
        public PriceRange[] newArray(int size) {
            return new PriceRange[size];
        }
    };

    /**
     * Writes version 1 in the order min, max, recommended, then the passenger levels, and the read
     * method below must follow the same order.
     */
    public static final Serializer2<PriceRange> serializer = new SerializerBase<PriceRange>(1) {
        @Override
        protected void write(@NonNull PriceRange value, @NonNull DataWriter writer) throws IOException {
            writer.writeObject(value.minPrice, PriceInfo.serializer);
            writer.writeObject(value.maxPrice, PriceInfo.serializer);
            writer.writeObject(value.recommendedPrice, PriceInfo.serializer);
            writer.writeSparseArray(value.passengerPriceLevels, PriceInfo.serializer);
        }
    };

    public static final Deserializer<PriceRange> deserializer = new DeserializerBase<PriceRange>(
            PriceRange.class) {

        @Override
        protected boolean isVersionSupported(int version) {
            // Versions 0 and 1 both begin with the same three prices, and only version 1 adds the
            // passenger levels after them.
            return version == 0 || version == 1;
        }

        @NonNull
        @Override
        protected PriceRange read(@NonNull DataReader reader, int version) throws IOException {
            PriceInfo minPrice = reader.readObject(PriceInfo.deserializer);
            PriceInfo maxPrice = reader.readObject(PriceInfo.deserializer);
            PriceInfo commendedPrice = reader.readObject(PriceInfo.deserializer);
            // Version 0 data ends after the three prices, so an empty array is used for the
            // levels, which keeps the constructor's non-null rule satisfied for old data.
            SparseArray<PriceInfo> passengerPriceLevels = (version >= 1) ? reader.readSparseArray(PriceInfo.deserializer) : new SparseArray<>();
            return new PriceRange(minPrice, maxPrice, commendedPrice, passengerPriceLevels);
        }
    };

    private final PriceInfo minPrice;
    private final PriceInfo maxPrice;
    private final PriceInfo recommendedPrice;
    private final SparseArray<PriceInfo> passengerPriceLevels;

    /**
     * Each argument is checked for null, so a range always holds all three prices and a levels
     * array, which may be empty.
     */
    public PriceRange(PriceInfo minPrice, PriceInfo maxPrice, PriceInfo recommendedPrice, @NonNull SparseArray<PriceInfo> passengerPriceLevels){
        this.minPrice = Preconditions.checkNotNull(minPrice, "min");
        this.maxPrice = Preconditions.checkNotNull(maxPrice, "max");
        this.recommendedPrice = Preconditions.checkNotNull(recommendedPrice, "recommended");
        this.passengerPriceLevels = Preconditions.checkNotNull(passengerPriceLevels, "passengerPriceLevel");
    }

    public PriceInfo getMaxPrice() {
        return maxPrice;
    }

    public PriceInfo getMinPrice() {
        return minPrice;
    }

    @NonNull
    public SparseArray<PriceInfo> getPassengerPriceLevels() {
        // Returns the held array itself rather than a copy, so changes made through it are seen by
        // this range and by any later parceling.
        return passengerPriceLevels;
    }

    public PriceInfo getRecommendedPrice() {
        return recommendedPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, serializer);
    }
}
