/*
 * Turns a Thrift object into record bytes: subclasses build the payload, and writeTo encodes it
 * with the binary protocol straight into the recorder's stream.
 */
package com.cytadex.carpool.aws.kinesis;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.OutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransport;

public abstract class ThriftKinesisRecord<TO extends TBase<?, ?>> extends AbstractKinesisRecord {
    protected ThriftKinesisRecord(@NonNull Context context) {
        super(context);
    }

    /**
     * Returning null writes nothing, which the recorder treats as no payload unless the record is
     * compressed.
     */
    @Nullable
    protected abstract TO createPayload();

    @Override
    public final void writeTo(@NonNull OutputStream destination) {
        try {
            TO payload = createPayload();
            if (payload == null)
                return;
            TTransport transport = new TIOStreamTransport(destination);
            TProtocol protocol = new TBinaryProtocol(transport);
            //noinspection unchecked
            payload.write(protocol);
            // Flushing pushes the encoded bytes down to the destination before the recorder
            // flushes or closes it.
            transport.flush();
        } catch (TException e) {
            /* nop */
        }
    }
}
