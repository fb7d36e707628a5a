/*
 * Reply type for the version-upgrade call, adding nothing to ServerResponse.
 */
package com.cytadex.carpool.api.request2;

import com.cytadex.carpool.api.request.ServerResponse;

public class UpgradeVersionResponse extends ServerResponse<UpgradeVersionRequest, UpgradeVersionResponse> {

}
