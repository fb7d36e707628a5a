/*
 * Turns the server's search response into SearchLocationItem objects. handleResponse runs each
 * response item through the shared itemConverter, which calls toSearchLocationItem, which in turn
 * maps the result type with toItemType. The converted list replaces items and is read through
 * getItems.
 */
package com.cytadex.carpool.search.cytadex;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.cytadex.commons.utils.collections.NonThrowingTransformer;
import com.telmezo.cytadex.protocol.common.MVTextOrImage;
import com.telmezo.cytadex.protocol.search.MVSearchResponse;
import com.telmezo.cytadex.protocol.search.MVSearchResponseItem;
import com.telmezo.cytadex.protocol.search.MVSearchResultType;

import java.util.Collections;
import java.util.List;

public class CytadexSearchResponse extends
        ThriftResponse<CytadexSearchRequest, CytadexSearchResponse, MVSearchResponse> {

    /**
     * Holds no state, so one static instance serves every response.
     */
    public static final NonThrowingTransformer<MVSearchResponseItem, SearchLocationItem> itemConverter =
            new NonThrowingTransformer<MVSearchResponseItem, SearchLocationItem>() {

                @Override
                public SearchLocationItem transform(MVSearchResponseItem input) {
                    return toSearchLocationItem(input);
                }
            };

    /**
     * Starts as an empty list, so getItems returns an empty list rather than null before a
     * response has been handled.
     */
    private List<SearchLocationItem> items = Collections.emptyList();

    public CytadexSearchResponse() {
        super(MVSearchResponse.class);
    }

    public List<SearchLocationItem> getItems() {
        return items;
    }

    @Override
    protected void handleResponse(CytadexSearchRequest request, MVSearchResponse response) {
        items = CollectionTransforms.transformAll(response.getItems(), itemConverter);
    }

    public static SearchLocationItem toSearchLocationItem(MVSearchResponseItem input) {
        final ServerId id = ProtocolConverters.toServerId(input.getId());
        final SearchLocationItem.Type type = toItemType(input.getType());
        final String title = input.getTitle();
        final LatLonE6 latLon = ProtocolConverters.toLatLonE6(input.getLocation());
        // True only when the flag is set and true. An unset flag counts as false.
        final boolean hasPoint = input.isSetHasPoint() && input.isHasPoint();
        final String shortTitle = input.getShortTitle();
        // An unset area id becomes -1.
        final int areaId = input.isSetAreaId() ? input.getAreaId() : -1;

        // Only text parts are joined and images are skipped. Each text gets a trailing space, so
        // "A" and "B" give "A B ". No text parts give "", which CytadexSearchAdapter shows as no
        // subtitle.
        final StringBuilder subTitle = new StringBuilder();
        for (MVTextOrImage textOrImage : input.getSubTitleItems()) {
            if (textOrImage.isSetText()) {
                subTitle.append(textOrImage.getText());
                subTitle.append(" ");
            }
        }

        // Every converted item is marked with Source.DEFAULT.
        return new SearchLocationItem(id, type, title, subTitle.toString(), latLon, hasPoint, shortTitle, areaId,
                SearchLocationItem.Source.DEFAULT);
    }

    private static SearchLocationItem.Type toItemType(MVSearchResultType type) {
        // A missing type is rejected with BadResponseException instead of being given a default,
        // so toSearchLocationItem throws for such an item.
        if (type == null) {
            throw new BadResponseException("MVSearchResultType may not be null!");
        }

        switch (type) {
            case STOP:
                return SearchLocationItem.Type.STOP;
            case CITY:
                return SearchLocationItem.Type.CITY;
            case STREET:
                return SearchLocationItem.Type.STREET;
            case SITE:
                return SearchLocationItem.Type.SITE;
            // The protocol's GEOCODE maps to the item type GEOCODER. The other handled names map
            // one to one.
            case GEOCODE:
                return SearchLocationItem.Type.GEOCODER;
            // Any other value throws BadResponseException with the type's name in the message.
            default:
                throw new BadResponseException("Unknown MVSearchResultType received (" + type.name() + ")");
        }
    }
}
