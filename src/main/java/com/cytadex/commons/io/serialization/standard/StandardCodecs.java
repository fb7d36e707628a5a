/*
 * Codecs for standard Java types, each written as one string without a version.
 */
package com.cytadex.commons.io.serialization.standard;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Serializer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Currency;

/**
 * Codecs for standard Java types, without a version.
 */
public class StandardCodecs {

    /**
     * The ISO 4217 code.
     */
    public static final Serializer<Currency> CURRENCY = new Serializer<Currency>() {
        @Override
        protected void write(Currency value, DataWriter writer) throws IOException {
            // A null value throws NullPointerException here.
            writer.writeString(value.getCurrencyCode());
        }

        @Override
        public Currency read(DataReader reader) throws IOException {
            // An unknown code throws IllegalArgumentException, not IOException.
            return Currency.getInstance(reader.readString());
        }
    };

    /**
     * The exact decimal text, so scale and precision survive.
     */
    public static final Serializer<BigDecimal> BIG_DECIMAL = new Serializer<BigDecimal>() {
        @Override
        protected void write(BigDecimal value, DataWriter writer) throws IOException {
            // For example, 1.50 is written as "1.50" and read back with scale 2. toString may give
            // exponent form, such as "1E+3", which new BigDecimal parses back with scale -3.
            writer.writeString(value.toString());
        }

        @Override
        public BigDecimal read(DataReader reader) throws IOException {
            // Text that is not a number throws NumberFormatException.
            return new BigDecimal(reader.readString());
        }
    };
}
