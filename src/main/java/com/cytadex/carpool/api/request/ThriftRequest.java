/*
 * Request whose body is a Thrift struct. Callers set it with setBody before queueing, and when
 * Volley calls getBody the struct is serialized in the format named by getBodyContentType.
 */
package com.cytadex.carpool.api.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.net.request.errors.BadRequestException;

import org.apache.thrift.TBase;
import org.apache.thrift.TSerializer;

public abstract class ThriftRequest<RQ extends ThriftRequest<RQ,RS, RO>, RS extends ServerResponse<RQ, RS>, RO extends TBase<?, ?>> extends ServerRequest<RQ, RS> {

    @Nullable
    private RO body;

    public ThriftRequest(@NonNull RequestContext requestContext, @NonNull Class<RQ> requestClass, @NonNull Class<RS> responseClass) {
        super(requestContext, requestClass, responseClass);
    }

    @Override
    @Nullable
    public byte[] getBody() {
        // Asking for the body before setBody has run is an error, not an empty body.
        if (body == null) {
            throw new BadRequestException("Have you set the request object?");
        }

        byte[] result;
        try {
            // Binary by default; a subclass that returns application/json from getBodyContentType
            // gets JSON encoding with no other change.
            TSerializer serializer = ProtocolConverters.createSerializer(getBodyContentType());

            getRequestName();
            String bodyLog = "Body: " + serializer.toString(body);

            result = serializer.serialize(body);
        } catch (Exception e) {
            getRequestName();

            throw new BadRequestException("Unable to serialize " + getClass().getSimpleName(), e);
        }

        return result;
    }

    public void setBody(@NonNull RO body) {
        this.body = body;
    }

    @Override
    @NonNull
    public String getBodyContentType() {
        return "application/octet";
    }
}
