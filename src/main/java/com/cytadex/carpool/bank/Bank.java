/*
 * Holds a bank's code and name and its maximum branch and account number lengths, and carries them
 * across Parcels through a versioned serializer. writeToParcel hands the object to SERIALIZER, and
 * CREATOR reads it back through DESERIALIZER, so both must keep the same field order: code, name,
 * branch length, account length. Two banks are equal when their codes match, whatever their names
 * or limits.
 */
package com.cytadex.carpool.bank;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

/**
 * Represent bank info. like code and name
 */
public class Bank implements Parcelable {

    public static final Parcelable.Creator<Bank> CREATOR = new Parcelable.Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel parcel) {
            return ParcelHelper.readFromParcel(parcel, DESERIALIZER);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };

    /**
     * Version 0 is the only format written and the only one isSupportedVersion accepts.
     */
    public static final Serializer2<Bank> SERIALIZER = new SerializerBase<Bank>(0) {
        @Override
        protected void writeData(Bank data, DataWriter writer) throws IOException {
            writer.writeString(data.bankCode);
            writer.writeString(data.bankName);
            writer.writeInt(data.maxBranchNumberLength);
            writer.writeInt(data.maxAccountNumberLength);
        }
    };

    public static final Deserializer<Bank> DESERIALIZER = new DeserializerBase<Bank>(Bank.class) {
        @Override
        protected Bank readData(DataReader reader, int version) throws IOException {
            // Reads the fields in the order SERIALIZER writes them; the constructor then applies
            // the same checks as direct construction.
            final String bankCode = reader.readString();
            final String bankName = reader.readString();
            final int maxBranchNumberLength = reader.readInt();
            final int maxAccountNumberLength = reader.readInt();
            return new Bank(bankCode, bankName, maxBranchNumberLength, maxAccountNumberLength);
        }

        @Override
        protected boolean isSupportedVersion(int version) {
            return version == 0;
        }
    };

    /**
     * The only field equals and hashCode use.
     */
    private final String bankCode;
    @NonNull
    private final String bankName;
    private final int maxBranchNumberLength;
    private final int maxAccountNumberLength;

    /**
     * Rejects a null code or name and passes both lengths through checkPositive.
     */
    public Bank(String bankCode, @NonNull String name, int maxBranchNumberLength, int maxAccountNumberLength) {
        this.bankCode = Preconditions.checkNotNull(bankCode, "bankCode");
        this.bankName = Preconditions.checkNotNull(name, "name");
        this.maxBranchNumberLength = Preconditions.checkPositive(maxBranchNumberLength, "maxBranchNumberLength");
        this.maxAccountNumberLength = Preconditions.checkPositive(maxAccountNumberLength, "maxAccountNumberLength");
    }

    /**
     * @param bankName name of bank
     * @return new instance of {@link Bank}
     */
    public static Bank ofName(@NonNull String bankName) {
        // Uses the fixed code "1" and lengths of 3, so every bank built this way equals every
        // other, whatever its name.
        return new Bank("1", bankName, 3, 3);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Bank)) {
            return false;
        }

        // Name and length limits are ignored, which matches hashCode hashing only the code.
        return bankCode.equals(((Bank) o).bankCode);
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getMaxAccountNumberLength() {
        return maxAccountNumberLength;
    }

    public int getMaxBranchNumberLength() {
        return maxBranchNumberLength;
    }

    @Override
    public int hashCode() {
        return bankCode.hashCode();
    }

    @NonNull
    public String getBankName() {
        return bankName;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns only the name, so the text form of a bank shows just its name.
        return bankName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter.writeToParcel(parcel, this, SERIALIZER);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
