/*
 * Holds a price as a currency plus a decimal amount, with a number format for that currency picked
 * once at construction. It moves between components as a Parcelable. writeToParcel hands the
 * object to the serializer below, and CREATOR rebuilds it through the matching deserializer, so
 * both must agree on field order and version. Equality looks at the currency code and the
 * whole-number part of the amount.
 */
package com.cytadex.carpool.pricing;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.standard.StandardCodecs;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

public class PriceInfo implements Parcelable {

    public static final Parcelable.Creator<PriceInfo> CREATOR = new Parcelable.Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel source) {
            // Rebuilds the instance from data that writeToParcel wrote through the serializer,
            // using the deserializer below.
            return ParcelHelper.readFromParcel(source, deserializer);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };

    /**
     * Writes format version 0 with the currency first and the amount second. The deserializer
     * reads in that same order and accepts only version 0, so changing a field or the order means
     * changing the version on both sides.
     */
    public static final Serializer2<PriceInfo> serializer = new SerializerBase<PriceInfo>(0) {
        @Override
        protected void write(@NonNull PriceInfo value, @NonNull DataWriter writer) throws IOException {
            writer.writeObject(value.currency, StandardCodecs.CURRENCY);
            writer.writeObject(value.amount, StandardCodecs.BIG_DECIMAL);
        }
    };

    public static final Deserializer<PriceInfo> deserializer = new DeserializerBase<PriceInfo>(
            PriceInfo.class) {

        @Override
        protected boolean isVersionSupported(int version) {
            return version == 0;
        }

        @NonNull
        @Override
        protected PriceInfo read(@NonNull DataReader reader, int version) throws IOException {
            Currency currency = reader.readObject(StandardCodecs.CURRENCY);
            BigDecimal amount = reader.readObject(StandardCodecs.BIG_DECIMAL);
            return new PriceInfo(currency, amount);
        }
    };

    private final Currency currency;
    private final BigDecimal amount;
    private final NumberFormat numberFormat;

    public PriceInfo(@NonNull Currency currency, @NonNull BigDecimal amount){
        this.currency = Preconditions.checkNotNull(currency, "currency");
        this.amount = Preconditions.checkNotNull(amount, "amount");
        // The format is looked up once here, and each formatAmount call then reuses the format for
        // this currency.
        this.numberFormat = StringUtils.getCurrencyFormat(currency);
    }

    public BigDecimal getAmount(){
        return amount;
    }

    public Currency getCurrency(){
        return currency;
    }

    public String formatAmount(){
        // Treats the amount as hundredths of the currency unit: an amount of 1250 moves two places
        // to 12.50 before the currency format renders it.
        return numberFormat.format(amount.movePointLeft(2));
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof PriceInfo){
            PriceInfo other = (PriceInfo) obj;
            // Amounts are compared through longValue, which drops any fractional part: 12.4 and
            // 12.9 both give 12 and count as equal.
            return other.currency.getCurrencyCode().equals(currency.getCurrencyCode()) && other.amount.longValue() == amount.longValue();
        }
        return false;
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
