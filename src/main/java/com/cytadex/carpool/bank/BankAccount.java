/*
 * Holds a bank account's bank, branch and account numbers, the holder's name parts, and the IBAN
 * and CPF numbers, and carries them across Parcels through a versioned serializer. SERIALIZER
 * always writes version 2 with all eight fields. DESERIALIZER accepts versions 0 to 2 and fills
 * IBAN and CPF with empty strings for version 0, whose stream ends after the last name. Identity
 * rests only on bank code, branch and account number.
 */
package com.cytadex.carpool.bank;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.HashCodes;

import java.io.IOException;

/**
 * Contains details regrading bank account.
 */
public class BankAccount implements Parcelable {

    public static final Parcelable.Creator<BankAccount> CREATOR = new Parcelable.Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel in) {
            return ParcelHelper.readFromParcel(in, DESERIALIZER);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };

    /**
     * Field order is the wire format: the middle name is the only field written with
     * writeNullableString, and IBAN and CPF come last.
     */
    public static final Serializer2<BankAccount> SERIALIZER = new SerializerBase<BankAccount>(2) {
        @Override
        protected void writeData(BankAccount data, DataWriter writer) throws IOException {
            writer.writeString(data.bankCode);
            writer.writeString(data.branchNumber);
            writer.writeString(data.accountNumber);
            writer.writeString(data.firstName);
            writer.writeNullableString(data.middleName);
            writer.writeString(data.lastName);
            writer.writeString(data.ibanNumber);
            writer.writeString(data.cpfNumber);
        }
    };

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static final Deserializer<BankAccount> DESERIALIZER = new DeserializerBase<BankAccount>(BankAccount.class) {
        @Override
        protected BankAccount readData(DataReader reader, int version) throws IOException {
            String bankCode = reader.readString();
            String branchNumber = reader.readString();
            String accountNumber = reader.readString();
            final String firstName = reader.readString();
            final String middleName = reader.readNullableString();
            final String lastName = reader.readString();
            // Any version above 0 reads IBAN and CPF, so versions 1 and 2 share the same layout
            // here; version 0 gets empty strings, which pass the constructor's null checks.
            String ibanNumber = version > 0 ? reader.readString() : "";
            String cpfNumber = version > 0 ? reader.readString() : "";

            return new BankAccount(bankCode, branchNumber, accountNumber,
                    firstName, middleName, lastName,
                    ibanNumber, cpfNumber);
        }

        @Override
        protected boolean isSupportedVersion(int version) {
            // Versions outside 0 to 2 are rejected, including any newer number.
            return version == 0 || version == 1 || version == 2;
        }
    };

    private final String bankCode;
    private final String branchNumber;
    private final String accountNumber;
    private final String firstName;
    @Nullable
    private final String middleName;
    private final String lastName;
    private final String ibanNumber;
    private final String cpfNumber;

    /**
     * middleName is the only argument stored without going through checkNotNull.
     */
    public BankAccount(String bankCode, String branchNumber, String accountNumber,
                       String firstName, String middleName, String lastName,
                       String ibanNumber, String cpfNumber) {

        this.bankCode = Preconditions.checkNotNull(bankCode, "bankCode");
        this.branchNumber = Preconditions.checkNotNull(branchNumber, "branchNumber");
        this.accountNumber = Preconditions.checkNotNull(accountNumber, "accountNumber");
        this.firstName = Preconditions.checkNotNull(firstName, "firstName");
        this.middleName = middleName;
        this.lastName = Preconditions.checkNotNull(lastName, "lastName");
        this.ibanNumber = Preconditions.checkNotNull(ibanNumber, "ibanNumber");
        this.cpfNumber = Preconditions.checkNotNull(cpfNumber, "cpfNumber");
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BankAccount)) {
            return false;
        }

        BankAccount account = (BankAccount) o;

        // Accounts with the same bank, branch and account number are equal even if names, IBAN or
        // CPF differ; hashCode combines the same three fields, so the two stay consistent.
        return bankCode.equals(account.bankCode)
                && branchNumber.equals(account.branchNumber)
                && accountNumber.equals(account.accountNumber);
    }

    @Override
    public int hashCode() {
        return HashCodes.hashInts(bankCode.hashCode(),
                branchNumber.hashCode(),
                accountNumber.hashCode());
    }

    @NonNull
    public String getAccountNumber() {
        return accountNumber;
    }

    @NonNull
    public String getBankCode() {
        return bankCode;
    }

    @NonNull
    public String getBranchNumber() {
        return branchNumber;
    }

    public String getCpfNumber() {
        return cpfNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * May return null, unlike the first and last name getters.
     */
    public String getMiddleName() {
        return middleName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Delegates to SERIALIZER, so the parcel carries the version 2 layout that CREATOR reads
        // back.
        ParcelWriter.writeToParcel(parcel, this, SERIALIZER);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
