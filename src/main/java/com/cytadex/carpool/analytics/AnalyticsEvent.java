/*
 * Represents one analytics record: an event key, the wall-clock time in milliseconds when the
 * object was created, and string attribute values. AnalyticsEventBuilder collects attributes,
 * turning ints and booleans into text, and build() hands its map to the constructor, which stamps
 * the time.
 */
package com.cytadex.carpool.analytics;

import com.cytadex.commons.utils.collections.CollectionUtils;
import com.cytadex.commons.utils.collections.HashCodes;
import com.cytadex.commons.utils.Preconditions;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class AnalyticsEvent {

    private final AnalyticsEventKey eventKey;

    private final long timestamp;

    private final Map<AnalyticsAttributeKey, String> attributes;

    public AnalyticsEvent(AnalyticsEventKey eventKey, Map<AnalyticsAttributeKey, String> attributes) {
        Preconditions.checkNotNull(eventKey, "eventKey");
        this.eventKey = eventKey;
        this.timestamp = System.currentTimeMillis();

        Preconditions.checkNotNull(attributes, "attributes");
        // This wraps rather than copies, so later puts on the builder that produced the map still
        // show through getAttributes(), while callers of getAttributes() cannot modify it.
        this.attributes = Collections.unmodifiableMap(attributes);
    }

    /**
     * @return the attributes
     */
    public Map<AnalyticsAttributeKey, String> getAttributes() {
        return attributes;
    }

    /**
     * @return the creation time of the event, in milliseconds
     */
    public long getTimestamp() {
        return timestamp;
    }

    public AnalyticsEventKey getEventKey() {
        return eventKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AnalyticsEvent)) {
            return false;
        }

        AnalyticsEvent other = (AnalyticsEvent) obj;
        // The timestamp is compared too, so two events with the same key and attributes created a
        // millisecond apart are unequal; maps compare by entries whatever their type.
        return eventKey.equals(other.eventKey)
                && timestamp == other.timestamp
                && attributes.equals(other.attributes);
    }

    @Override
    public int hashCode() {
        return HashCodes.hashInts(HashCodes.hashObject(eventKey), HashCodes.hashLong(timestamp), HashCodes.hashObject(attributes));
    }

    @Override
    public String toString() {
        return eventKey.name() + " Attr: " + CollectionUtils.mapToString(attributes);
    }

    public static class AnalyticsEventBuilder {
        private final AnalyticsEventKey eventKey;
        private final Map<AnalyticsAttributeKey, String> attributes;

        public AnalyticsEventBuilder(AnalyticsEventKey eventKey) {
            Preconditions.checkNotNull(eventKey, "eventKey");
            this.eventKey = eventKey;
            // EnumMap orders entries by the enum's declaration order, which is the order
            // toString() prints them in, and it rejects a null key.
            this.attributes = new EnumMap<>(AnalyticsAttributeKey.class);
        }

        public AnalyticsEvent build() {
            // Each call makes a new event with a fresh timestamp but shares this same map.
            return new AnalyticsEvent(eventKey, attributes);
        }

        public AnalyticsEventBuilder putInt(AnalyticsAttributeKey key, int value) {
            return putString(key, Integer.toString(value));
        }

        /**
         * A repeated key replaces the earlier value, e.g. putInt(NUM_OF_REQ, 3) then
         * putInt(NUM_OF_REQ, 5) leaves "5".
         */
        public AnalyticsEventBuilder putString(AnalyticsAttributeKey key, String value) {
            attributes.put(key, value);
            return this;
        }

        public AnalyticsEventBuilder putBoolean(AnalyticsAttributeKey key, boolean value) {
            return putString(key, Boolean.toString(value));
        }
    }
}
