/*
 * Parses a Content-Type value. The type is lowercased and the name=value parameters are kept in a
 * map with lowercased names. parse rejects malformed text with a ParseException. matches and
 * getCharset then read the parsed parts, and toString gives back the text unchanged.
 */
package com.cytadex.commons.utils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A parsed Content-Type value: type/subtype, then ";"-separated name=value parameters.
 */
public class MediaType {

    private final String text;
    private final String type;
    private final Map<String, String> parameters;

    private MediaType(String text, String type, Map<String, String> parameters) {
        this.text = text;
        this.type = type;
        this.parameters = parameters;
    }

    /**
     * @return null for null text.
     * @throws ParseException if the text is not type/subtype with name=value parameters.
     */
    public static MediaType parse(String text) throws ParseException {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(";");
        // For example, "Text/HTML; charset=UTF-8" gives the type "text/html".
        String type = parts[0].trim().toLowerCase(Locale.US);
        int slash = type.indexOf('/');
        // Needs exactly one '/' with text on both sides; "text", "/html", "text/" and "a/b/c" are
        // all rejected.
        if (slash <= 0 || slash == type.length() - 1 || type.indexOf('/', slash + 1) >= 0) {
            throw new ParseException("Not a media type: " + text, 0);
        }
        Map<String, String> parameters = new HashMap<>();
        for (int i = 1; i < parts.length; i++) {
            int equals = parts[i].indexOf('=');
            // A part without '=' or with an empty name is rejected, so "text/html; ;x=1" fails. A
            // trailing ";" is fine, because split drops trailing empty parts.
            if (equals <= 0) {
                // The error offset is where that part's text first occurs in the input.
                throw new ParseException("Bad parameter in media type: " + text, text.indexOf(parts[i]));
            }
            String name = parts[i].substring(0, equals).trim().toLowerCase(Locale.US);
            String value = parts[i].substring(equals + 1).trim();
            // Strips one pair of surrounding quotes: "\"utf-8\"" becomes utf-8. A lone quote is
            // kept.
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // A repeated name keeps its last value.
            parameters.put(name, value);
        }
        return new MediaType(text, type, parameters);
    }

    /**
     * @return whether type/subtype equals the given one, ignoring case and parameters.
     */
    public boolean matches(String type) {
        // The stored type is already lowercase; ignoring case lets callers pass any case.
        return this.type.equalsIgnoreCase(type);
    }

    public String getCharset(String defaultCharset) {
        String charset = parameters.get("charset");
        // The value keeps the case it was written with, for example "UTF-8".
        return charset != null ? charset : defaultCharset;
    }

    @Override
    public String toString() {
        // The original input, untrimmed and not lowercased.
        return text;
    }
}
