/*
 * Codecs for Android types, written without a version.
 */
package com.cytadex.commons.io.serialization.common;

import android.net.Uri;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Serializer;

import java.io.IOException;

/**
 * Codecs for Android types, without a version.
 */
public class Serializers {

    /**
     * The URI's text; a null URI round-trips.
     */
    public static final Serializer<Uri> URI = new Serializer<Uri>() {
        @Override
        protected void write(Uri value, DataWriter writer) throws IOException {
            // A presence flag, then the URI's string form; Uri.parse rebuilds it on read.
            writer.writeNullableString(value != null ? value.toString() : null);
        }

        @Override
        public Uri read(DataReader reader) throws IOException {
            String text = reader.readNullableString();
            return text != null ? Uri.parse(text) : null;
        }
    };
}
