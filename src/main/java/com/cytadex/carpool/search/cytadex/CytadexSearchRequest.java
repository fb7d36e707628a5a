/*
 * Builds the body of a server location search from a CytadexSearchRequestFactory's query and page.
 * The body also carries the current user's id and, when one is found, the device locale. The
 * factory is kept so it can be read back from the request through getSearchPageToken.
 */
package com.cytadex.carpool.search.cytadex;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.Priority;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.utils.LocaleUtils;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.search.MVSearchRequest;

import java.util.Locale;

import org.apache.thrift.TBase;

@RequestName("V4/CloudSearch/FullSearch")
@Priority(2)
/** Sends the CytadexSearchRequestFactory to the server to get a search result. */
public class CytadexSearchRequest extends ThriftRequest<CytadexSearchRequest, CytadexSearchResponse, TBase<?, ?>> {

    private CytadexSearchRequestFactory pageToken;

    public CytadexSearchRequest(RequestContext context, CytadexSearchRequestFactory requestFactory) {
        super(context, CytadexSearchRequest.class, CytadexSearchResponse.class);
        // A null factory is rejected here, before any body is built.
        Preconditions.checkNotNull(requestFactory, "searchPageToken");
        this.pageToken = requestFactory;

        // The user id string from the user context is parsed to a ServerId, and its value goes
        // into the request body.
        ServerId userId = ServerId.parse(context.getUserContext().getUserInfo().getUserId());

        MVSearchRequest mvSearchRequest = new MVSearchRequest(requestFactory.getQuery(), userId.getValue(),
                requestFactory.getPage());
        Locale locale = LocaleUtils.getLocale(context.getContext());
        // The locale is optional. When LocaleUtils returns null, the request is sent without one.
        if (locale != null) {
            mvSearchRequest.setLocale(ProtocolConverters.toMVLocale(locale));
        }

        setBody(mvSearchRequest);
    }

    public CytadexSearchRequestFactory getSearchPageToken() {
        return pageToken;
    }
}
