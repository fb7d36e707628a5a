/*
 * Keeps at most one open FlowRecord per flow key and sends finished records on to KinesisRecorder.
 * Callers use openFlow to start a record, submitEvent to append events, which also copies each
 * event to Appsee, and endFlow to remove the record and save it. submitEvent and endFlow quietly
 * return when the key has no open record. sendEvents and sendEventList bypass the open-record map
 * and save a one-off record straight away.
 */
package com.cytadex.carpool.analytics;

import android.content.Context;

import com.appsee.Appsee;
import com.cytadex.carpool.aws.kinesis.KinesisRecorder;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    /**
     * Open records by flow key, wrapped as a synchronized map so single get, put and remove calls
     * from several threads do not interleave; openFlow replaces an earlier record for the same key
     * without saving it.
     */
    private final Map<AnalyticsFlowKey, FlowRecord> flowSessions;

    private AnalyticsManager() {
        flowSessions = Collections.synchronizedMap(new EnumMap<AnalyticsFlowKey, FlowRecord>(AnalyticsFlowKey.class));
    }

    public static AnalyticsManager getInstance(Context context) {
        return INSTANCE;
    }

    private FlowRecord getFlowRecord(AnalyticsFlowKey flowKey) {
        return flowSessions.get(flowKey);
    }

    public void endFlow(Context context, AnalyticsFlowKey flowKey, boolean flush) {
        // remove both fetches and detaches the record, so a second endFlow for the same key finds
        // nothing and saves nothing.
        final FlowRecord flowRecord = flowSessions.remove(flowKey);
        if (flowRecord == null) {
            final String msg = "trying to end unexciting record session, key=" + flowKey.name();
            return;
        }
        final String msg = "end flow key " + flowKey.name();
        KinesisRecorder.getInstance().saveRecord(flowRecord, flush);
    }

    /**
     * Returns -1 when no record is open for the key, otherwise the sequence number drawn when that
     * record was created.
     */
    public int getFlowSequence(AnalyticsFlowKey flowKey) {
        final FlowRecord flowRecord = getFlowRecord(flowKey);
        return flowRecord == null ? -1 : flowRecord.getSequence();
    }

    /**
     * Attribute keys are sent under their enum names; with no attributes the name-only addEvent
     * overload is used instead of passing an empty map.
     */
    public void sendToAppsee(AnalyticsEvent event) {
        Map<AnalyticsAttributeKey, String> eventAttributes = event.getAttributes();
        String eventName = event.getEventKey().name();

        final Map<String, Object> data;
        if (!eventAttributes.isEmpty()) {
            data = new androidx.collection.ArrayMap<>(eventAttributes.size());
            for (Map.Entry<AnalyticsAttributeKey, String> attributeEntry : eventAttributes.entrySet()) {
                data.put(attributeEntry.getKey().name(), attributeEntry.getValue());
            }
        } else {
            data = null;
        }

        if (data == null) {
            Appsee.addEvent(eventName);
        } else {
            Appsee.addEvent(eventName, data);
        }
    }

    public void openFlow(Context context, AnalyticsFlowKey flowKey) {
        flowSessions.put(flowKey, new FlowRecord(context, flowKey, null));
        final String msg = "open flow key " + flowKey.name();
    }

    public void submitEvent(Context context, AnalyticsFlowKey flowKey, AnalyticsEvent event) {
        FlowRecord flowRecord = flowSessions.get(flowKey);
        if (null == flowRecord) {
            final String msg = "trying to submit into a non-existing flow record, key=" + flowKey.name();
            return;
        }
        final String msg = "submit event, " + event + ", for flow key " + flowKey.name();
        flowRecord.addEvent(event);
        sendToAppsee(event);
    }

    public void sendEventList(Context context, AnalyticsFlowKey flowKey, boolean flush, List<AnalyticsEvent> eventList) {
        // Returning early for an empty list means no FlowRecord is built, so no sequence value is
        // drawn from the counter.
        if (eventList.isEmpty()) {
            return;
        }
        final String msg = "sending " + eventList.size() + " events with flow key " + flowKey.name();
        FlowRecord flowRecord = new FlowRecord(context, flowKey, null);
        flowRecord.addEvents(eventList);
        KinesisRecorder.getInstance().saveRecord(flowRecord, flush);
    }

    public void sendEvents(Context context, AnalyticsFlowKey flowKey, boolean flush, AnalyticsEvent... events) {
        sendEventList(context, flowKey, flush, Arrays.asList(events));
    }
}
