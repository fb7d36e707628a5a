/*
 * Response whose 2xx body is a Thrift struct of the class given to the constructor.
 * onResponseParsed picks binary or JSON decoding from the Content-Type, fills a new struct
 * instance, and passes it to handleResponse, which subclasses implement to keep what they need.
 */
package com.cytadex.carpool.api.request;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.net.request.errors.BadResponseException;
import com.cytadex.commons.utils.Preconditions;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;

public abstract class ThriftResponse<RQ extends ServerRequest<RQ, RS>, RS extends ThriftResponse<RQ, RS, RO>, RO extends TBase<?, ?>> extends ServerResponse<RQ, RS> {

    @NonNull
    private final Class<RO> responseClass;

    protected ThriftResponse(@NonNull Class<RO> responseClass) {
        Preconditions.checkNotNull(responseClass, "responseClass");
        this.responseClass = responseClass;
    }

    @NonNull
    private static <T extends TBase<?, ?>> T newInstance(@NonNull final Class<T> clazz) throws BadResponseException {
        try {
            return clazz.newInstance();
        } catch (InstantiationException e) {
            throw new BadResponseException("Unable to instantiate " + clazz, e);
        } catch (IllegalAccessException e) {
            throw new BadResponseException("Unable to access" + clazz, e);
        }
    }

    @Override
    protected void onResponseParsed(RQ request, NetworkResponse response) throws ParseError, BadResponseException {
        // A 2xx reply with no body cannot be decoded, so it is rejected before a deserializer is
        // built.
        if (response.data == null) {
            throw new BadResponseException("Network response data is null");
        }

        TDeserializer deserializer = ProtocolConverters.createDeserializer(response);
        RO o = newInstance(responseClass);
        try {
            deserializer.deserialize(o, response.data);

            getTypeName();

            String objectLog = "Object: " + o;
        } catch (TException e) {
            getTypeName();

            throw new ParseError(e);
        }

        handleResponse(request, o);
    }

    protected abstract void handleResponse(@NonNull RQ request, @NonNull RO response) throws BadResponseException;
}
