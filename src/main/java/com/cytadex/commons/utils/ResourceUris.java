package com.cytadex.commons.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public class ResourceUris {
    public static Uri getResourceUri(Context context, int resId) {
        return getResourceUri(context.getResources(), resId);
    }

    public static Uri getResourceUri(Resources res, int resId) {
        return Uri.parse(new StringBuilder().append("android.resource://")
                .append(res.getResourcePackageName(resId))
                .append('/')
                .append(resId)
                .toString());
    }
}
