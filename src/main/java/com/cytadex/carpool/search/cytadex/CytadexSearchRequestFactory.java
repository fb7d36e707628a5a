/*
 * An immutable query and page pair that describes one page of a search. Equality and hashing cover
 * both fields, so two factories for the same search compare equal.
 */
package com.cytadex.carpool.search.cytadex;

import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.HashCodes;

public class CytadexSearchRequestFactory {
    public short getPage() {
        return page;
    }
    
    /**
     * The user request for search
     */
    private final String query;
    
    /**
     * The pagination for query
     */
    private final short page;

    /**
     * Create request factory for query
     */
    public static CytadexSearchRequestFactory fromQuery(String query) {
        // Starts at page 0. So fromQuery("park") equals new CytadexSearchRequestFactory("park",
        // (short) 0), but not the same query with page 1.
        return new CytadexSearchRequestFactory(query, (short) 0);
    }

    public CytadexSearchRequestFactory(String query, short page) {
        Preconditions.checkNotNull(query, "query");
        this.query = query;
        this.page = page;
    }

    /**
     * Get the user query
     */
    public String getQuery() {
        return query;
    }

    @Override
    public boolean equals(Object obj) {
        // The constructor rejects a null query, so query is compared without a null check. A null
        // obj fails the instanceof test and returns false.
        if (!(obj instanceof CytadexSearchRequestFactory)) return false;
        CytadexSearchRequestFactory ptObj = (CytadexSearchRequestFactory) obj;
        return query.equals(ptObj.query)
                && page == ptObj.page;
    }

    @Override
    public int hashCode() {
        // Both the query and the page feed the hash, matching the two fields that equals compares.
        int queryHash = HashCodes.hashObject(query);
        HashCodes.identity(page);
        return HashCodes.hashInts(queryHash, page);
    }
}
