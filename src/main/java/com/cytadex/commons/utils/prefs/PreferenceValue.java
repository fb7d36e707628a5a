/*
 * Binds one SharedPreferences key and its default to a typed load and write, with one nested
 * subclass per stored type. Each load reads the key and returns the default when the key is
 * absent. Each write puts the value into an editor that the caller owns. save wraps write in its
 * own edit-and-apply cycle for a single value. Callers batching several values can call write on
 * one shared editor and apply it themselves.
 */
package com.cytadex.commons.utils.prefs;

import android.content.SharedPreferences;

import com.cytadex.commons.utils.Preconditions;

import java.util.Set;

public abstract class PreferenceValue<T>
{
    protected final String key;

    protected final T defaultValue;

    public PreferenceValue(String key, T defaultValue)
    {
        // The key must be non-null; the default is not checked here.
        Preconditions.checkNotNull(key, "name");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract T load(SharedPreferences preferences);

    public abstract void write(SharedPreferences.Editor editor, T value);

    public void save(SharedPreferences preferences, T value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        write(editor, value);
        // apply updates the in-memory preferences at once, writes to disk in the background and
        // returns no success flag.
        editor.apply();
    }

    public static class BooleanPreference extends PreferenceValue<Boolean>
    {

        public BooleanPreference(String key, boolean defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public Boolean load(SharedPreferences preferences)
        {
            return preferences.getBoolean(key, defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, Boolean value)
        {
            editor.putBoolean(key, value);
        }

    }

    public static class FloatPreference extends PreferenceValue<Float>
    {

        public FloatPreference(String key, float defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public Float load(SharedPreferences preferences)
        {
            return preferences.getFloat(key, defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, Float value)
        {
            editor.putFloat(key, value);
        }

    }

    public static class ShortPreference extends PreferenceValue<Short>
    {

        public ShortPreference(String key, Short defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public Short load(SharedPreferences preferences)
        {
            // The value is stored as an int, and the cast keeps its low 16 bits, so a value saved
            // through write, such as -5, reads back unchanged.
            return (short)preferences.getInt(key, defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, Short value)
        {
            // Widened to int because SharedPreferences has no short type, so the key holds a plain
            // int that an IntPreference on the same key can also read.
            editor.putInt(key, value);
        }
    }

    public static class IntPreference extends PreferenceValue<Integer>
    {

        public IntPreference(String key, int defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public Integer load(SharedPreferences preferences)
        {
            return preferences.getInt(key, defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, Integer value)
        {
            editor.putInt(key, value);
        }

    }

    public static class StringPreference extends PreferenceValue<String>
    {

        public StringPreference(String key, String defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public String load(SharedPreferences preferences)
        {
            return preferences.getString(key, defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, String value)
        {
            editor.putString(key, value);
        }

    }

    public static class StringSetPreference extends PreferenceValue<Set<String>>
    {

        public StringSetPreference(String key, Set<String> defaultValue)
        {
            super(key, defaultValue);
        }

        @Override
        public Set<String> load(SharedPreferences preferences)
        {
            return preferences.getStringSet(key, defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, Set<String> value)
        {
            editor.putStringSet(key, value);
        }

    }
}
