/*
 * Describes one ride passenger: server id, name, phone, an optional avatar, nickname and bio, a 0
 * to 5 rating and a friends count, all validated once in the constructor and then fixed. Identity
 * is the server id alone: equals, hashCode and ID_MAPPER all use passengerId, so two objects with
 * the same id but different names count as the same passenger. WRITER writes format version 3,
 * while CODER still reads versions 0 to 3 and fills fields missing from older data with null.
 * Parcelling runs through the same WRITER and CODER pair.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.NonThrowingTransformer;

import java.io.IOException;

/**
 * Describes a passenger in a ride.
 */
public class Passenger implements Parcelable {

    /**
     * Turns a passenger into its passengerId, the same key that equals and hashCode rely on.
     */
    public static NonThrowingTransformer<Passenger, String> ID_MAPPER = new NonThrowingTransformer<Passenger, String>() {
        @Override
        public String transform(Passenger value) {
            return value.getPassengerId();
        }
    };

    @NonNull
    protected final String passengerId;

    @NonNull
    protected final String firstName;

    @NonNull
    protected final String lastName;

    @NonNull
    protected final String phoneNumber;

    @Nullable
    protected final String avatarUrl;

    @FloatRange(from = 0, to = 5)
    protected final float rating;

    @IntRange(from = 0)
    protected final int facebookFriendsCount;

    @Nullable
    protected final String nickname;

    @Nullable
    protected final String bio;

    /**
     *
     * @param passengerId server side id of passenger. use {@link #getPassengerId()} to get its value
     * @param firstName passenger's first name. use {@link #getFullName()} to get full name of passenger
     * @param lastName passenger's last name
     * @param phoneNumber passenger's phone number. use {@link #getPhoneNumber()} to get its value
     * @param avatarUrl link to passenger's avatar. use {@link #getAvatarUrl()} to get its value
     * @param rating passenger's rating. use {@link #getRating()} to get its value
     * @param nickname passenger's nickname.
     */
    public Passenger(@NonNull String passengerId, @NonNull String firstName,
                     @NonNull String lastName, @NonNull String phoneNumber,
                     @Nullable String avatarUrl, @FloatRange(from = 0, to = 5) float rating,
                     int facebookFriendsCount, @Nullable String nickname,  @Nullable String bio) {
        // Only the four required strings are null-checked; avatarUrl, nickname and bio are stored
        // as given and may be null.
        this.passengerId = Preconditions.checkNotNull(passengerId, "passengerId");
        this.firstName = Preconditions.checkNotNull(firstName, "firstName");
        this.lastName = Preconditions.checkNotNull(lastName, "lastName");
        this.phoneNumber = Preconditions.checkNotNull(phoneNumber, "phoneNumber");
        this.avatarUrl = avatarUrl;
        // The bounds 0 and 5 match the field's @FloatRange, and the check runs before assignment,
        // so ratings that CODER reads go through it too.
        Preconditions.checkInRange(0.0F, 5.0F, rating, "rating");
        this.rating = rating;
        // The count is checked for a negative value before it is stored; CODER also builds through
        // this constructor, so loaded data passes the same check.
        Preconditions.checkNonNegative(facebookFriendsCount, "facebookFriendsCount");
        this.facebookFriendsCount = facebookFriendsCount;
        this.nickname = nickname;
        this.bio = bio;
    }

    public String getBio() {
        return bio;
    }

    public int getFacebookFriendsCount() {
        return facebookFriendsCount;
    }

    public String getFullName() {
        // Joins the two names with one space, so an empty last name leaves a trailing space: "Ana"
        // and "" give "Ana ".
        return firstName + " " + lastName;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * @return server side id of this passenger
     */
    public @NonNull String getPassengerId() {
        return passengerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Passenger)) {
            return false;
        }

        Passenger other = (Passenger) obj;
        // Compares only the server id, consistent with hashCode; every other field may differ
        // between equal passengers.
        return passengerId.equals(other.passengerId);
    }

    /**
     * @return passenger's phone number
     */
    public @NonNull String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @return link to passenger's avatar, null if one isn't set
     */
    public @Nullable String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * @return passenger's rating from 0 to 5
     */
    @FloatRange(from = 0, to = 5)
    public float getRating() {
        return rating;
    }

    @Override
    public int hashCode() {
        return passengerId.hashCode();
    }

    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, CODER);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };

    /**
     * Version 3 is the newest layout CODER reads; its read method branches on the version to
     * decide which trailing fields exist.
     */
    public static final Serializer2<Passenger> WRITER = new SerializerBase<Passenger>(3) {

        @Override
        protected void write(@NonNull Passenger passenger, @NonNull DataWriter dataWriter) throws IOException {
            dataWriter.writeString(passenger.passengerId);
            dataWriter.writeString(passenger.firstName);
            dataWriter.writeString(passenger.lastName);
            dataWriter.writeString(passenger.phoneNumber);
            // The optional fields use writeNullableString so that a null avatar, nickname or bio
            // survives the round trip; CODER reads each one with readNullableString.
            dataWriter.writeNullableString(passenger.avatarUrl);
            dataWriter.writeFloat(passenger.rating);
            dataWriter.writeInt(passenger.facebookFriendsCount);
            dataWriter.writeNullableString(passenger.nickname);
            dataWriter.writeNullableString(passenger.bio);
        }
    };

    public static final Deserializer<Passenger> CODER = new DeserializerBase<Passenger>(Passenger.class) {
        @NonNull
        @Override
        protected Passenger read(@NonNull DataReader dataReader, int version) throws IOException {
            String passengerId = dataReader.readString();
            String firstName = dataReader.readString();
            String lastName = dataReader.readString();
            String phoneNumber = dataReader.readString();
            String avatarUrl = dataReader.readNullableString();
            float rating = dataReader.readFloat();
            int facebookfriendsCount = dataReader.readInt();
            String nickname;
            // The nickname layout depends on the version: 3 stores it as a nullable string, 1 and
            // 2 as a plain string, and 0 has none, so it becomes null. For example, version 1 data
            // reads the nickname with readString and then gets a null bio, because 1 is not above
            // 1.
            if (version > 2) {
                nickname = dataReader.readNullableString();
            } else if (version > 0) {
                nickname = dataReader.readString();
            } else {
                nickname = null;
            }
            // Bio exists only from version 2 on; earlier data gets null and no bytes are consumed.
            String bio = version > 1 ? dataReader.readNullableString() : null;

            return new Passenger(passengerId, firstName, lastName, phoneNumber, avatarUrl, rating, facebookfriendsCount, nickname, bio);
        }

        @Override
        protected boolean isVersionSupported(int deserializedFileVersion) {
            // Accepts exactly versions 0 through 3, the range that the branches in read handle.
            return deserializedFileVersion >= 0 && deserializedFileVersion <= 3;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, WRITER);

    }
}
