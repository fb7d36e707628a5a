/*
 * Holds one analytics record for the ANALYTICS Kinesis stream: a flow key, a sequence number, the
 * events gathered for that flow and an optional device location. The sequence number is read once
 * in the constructor from a PersistentCounter's nextValue. Events are appended through addEvent or
 * addEvents, and createPayload turns the current list into an MVAnalyticsRecord using
 * AnalyticsConverter. Equality and hashing use the flow key, sequence and event list, not the
 * location.
 */
package com.cytadex.carpool.analytics;

import android.content.Context;
import android.location.Location;

import com.cytadex.carpool.aws.kinesis.KinesisStream;
import com.cytadex.carpool.aws.kinesis.ThriftKinesisRecord;
import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.util.PersistentCounter;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.cytadex.commons.utils.collections.HashCodes;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.common.MVGpsLocation;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsRecord;

import java.util.ArrayList;
import java.util.List;

public class FlowRecord extends ThriftKinesisRecord<MVAnalyticsRecord> {

    private final PersistentCounter sequenceProvider;

    private final int sequence;

    private final List<AnalyticsEvent> events;

    private final Location location;

    private final AnalyticsFlowKey flowKey;

    @Override
    public final KinesisStream getStream() {
        return KinesisStream.ANALYTICS;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FlowRecord)) {
            return false;
        }
        FlowRecord other = (FlowRecord) o;
        // The location and counter are left out of equality; hashCode uses the same three fields,
        // so records that are equal here also hash alike.
        return flowKey.equals(other.flowKey)
                && sequence == other.sequence
                && events.equals(other.events);
    }

    public FlowRecord(Context context, AnalyticsFlowKey flowKey, Location location) {
        super(context);
        this.sequenceProvider = new PersistentCounter(context, "SequenceProvider");
        this.location = location;
        this.flowKey = Preconditions.checkNotNull(flowKey, "flowKey");
        // The sequence is fixed at construction, so each FlowRecord keeps the value it drew even
        // if the counter moves on before the record is saved.
        this.sequence = sequenceProvider.nextValue();
        this.events = new ArrayList<>();
    }

    public void addEvent(AnalyticsEvent event) {
        events.add(event);
    }

    public void addEvents(List<AnalyticsEvent> events) {
        this.events.addAll(events);
    }

    @Override
    protected MVAnalyticsRecord createPayload() {
        // Conversion happens only here, so an unmapped flow, event or attribute key throws
        // IllegalStateException when the payload is built, not when events are added.
        final MVAnalyticsRecord payload = new MVAnalyticsRecord(AnalyticsConverter.toProtocolFlowKey(flowKey), sequence, CollectionTransforms.transformAll(events, AnalyticsConverter.eventConverter));
        if (this.location != null) {
            // The location is converted through LatLonE6 into protocol coordinates; accuracy is
            // copied only when the Location reports one, otherwise the field stays unset.
            MVGpsLocation mvGpsLocation = new MVGpsLocation(ProtocolConverters.toMVLatLon(LatLonE6.fromLocation(this.location)));
            if (this.location.hasAccuracy()) {
                mvGpsLocation.setAccuracy(this.location.getAccuracy());
            }
            payload.setLocation(mvGpsLocation);
        }
        return payload;
    }

    @Override
    public int hashCode() {
        return HashCodes.hashInts(HashCodes.hashObject(flowKey), HashCodes.identity(sequence), HashCodes.hashObject(events));
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public boolean isCompressed() {
        return true;
    }
}
