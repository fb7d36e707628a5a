/*
 * Receives the CalculatePrice reply and keeps the server's range, converted to the app's
 * PriceRange, for callers to read.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.pricing.PriceRange;
import com.telmezo.cytadex.protocol.carpool.MVCalculatePriceResponse;

public class CalculatePriceResponse extends ThriftResponse<CalculatePriceRequest, CalculatePriceResponse, MVCalculatePriceResponse>
{
    /**
     * Stays null until handleResponse runs, so getPriceRange returns null before a reply has been
     * handled.
     */
    private PriceRange priceRange;

    public CalculatePriceResponse()
    {
        super(MVCalculatePriceResponse.class);
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    @Override
    protected void handleResponse(CalculatePriceRequest request, MVCalculatePriceResponse response)
    {
        priceRange = RideMapper.toPriceRange(response.getRange());
    }
}
