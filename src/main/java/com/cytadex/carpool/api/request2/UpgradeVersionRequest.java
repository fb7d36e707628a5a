/*
 * Reports the client version and the Android id to the server, with the request annotated as
 * priority 0. The version sent is parsed from a fixed dotted string in the constructor.
 */
package com.cytadex.carpool.api.request2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.Priority;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.commons.utils.ObjectUtils;
import com.cytadex.commons.utils.StringUtils;
import com.telmezo.cytadex.protocol.common.MVVersion;
import com.telmezo.cytadex.protocol.users.MVUpdateVersionRequest;

@RequestName(value = "V4/UserDetails/UpgradeVersion")
@Priority(0)
public class UpgradeVersionRequest extends ThriftRequest<UpgradeVersionRequest, UpgradeVersionResponse, MVUpdateVersionRequest> {

    public UpgradeVersionRequest(@NonNull RequestContext requestContext) {
        super(requestContext, UpgradeVersionRequest.class, UpgradeVersionResponse.class);
        String serverVersionName = "1.18.0.57";
        String[] versionNames = StringUtils.split(serverVersionName, '.');
        int major = versionNames.length >= 1 ? Integer.parseInt(versionNames[0]) : 0;
        int minor = versionNames.length >= 2 ? Integer.parseInt(versionNames[1]) : 0;
        int release = versionNames.length >= 3 ? Integer.parseInt(versionNames[2]) : 0;
        int build = versionNames.length >= 4 ? Integer.parseInt(versionNames[3]) : 0;
        MVVersion version = new MVVersion(major, minor, release, build);
        Context context = requestContext.getContext();
        String androidId = ObjectUtils.getAndroidId(context);
        setBody(new MVUpdateVersionRequest(version, androidId));
    }
}
