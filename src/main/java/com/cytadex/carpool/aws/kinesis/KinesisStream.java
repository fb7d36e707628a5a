/*
 * Names the three Kinesis streams records can target; each constant stores the name returned by
 * adapt, which is the given string unchanged.
 */
package com.cytadex.carpool.aws.kinesis;

import com.cytadex.commons.utils.Preconditions;

public enum KinesisStream {
    ANALYTICS(adapt("AnalyticsStream")),
    MESSAGE(adapt("ServerStream")),
    SENSORS(adapt("CrowdData"));

    private final String name;

    KinesisStream(String name) {
        this.name = Preconditions.checkNotNull(name, "name");
    }

    public static String adapt(String name) {
        return name;
    }

    public String getName() {
        return name;
    }
}
