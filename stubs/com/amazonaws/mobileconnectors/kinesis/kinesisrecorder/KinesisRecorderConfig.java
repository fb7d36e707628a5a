// Stand-in for the AWS Kinesis recorder's KinesisRecorderConfig (the recorder is not served on
// Maven Central): how much disk the saved records may take.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

public class KinesisRecorderConfig {

    private long maxStorageSize = 5L * 1024 * 1024;

    public KinesisRecorderConfig withMaxStorageSize(long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
        return this;
    }

    public long getMaxStorageSize() {
        return maxStorageSize;
    }
}
