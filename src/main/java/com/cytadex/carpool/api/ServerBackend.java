/*
 * Turns a request class into the pieces a Volley request needs by reading annotations on it:
 * ApiVersion gives the request method, RequestName the path, and Priority which of the three base
 * servers to use. buildUrl joins the chosen server with the path. The three base URIs are parsed
 * once in the constructor and never change afterwards, so one instance can be shared by every
 * request.
 */
package com.cytadex.carpool.api;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.request.annotation.ApiVersion;
import com.cytadex.carpool.request.annotation.Priority;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.StringUtils;

public class ServerBackend {

    @NonNull
    private final Uri appServer;

    @NonNull
    private final Uri secureAppServer;

    @NonNull
    private final Uri searchAppServer;

    public ServerBackend(@NonNull String appServer, @NonNull String secureAppServer, @NonNull String searchAppServer) {
        Preconditions.checkNotNull(appServer, "appServer");
        this.appServer = Uri.parse(appServer);

        Preconditions.checkNotNull(secureAppServer, "secureAppServer");
        this.secureAppServer = Uri.parse(secureAppServer);

        Preconditions.checkNotNull(searchAppServer, "searchAppServer");
        this.searchAppServer = Uri.parse(searchAppServer);
    }

    // The value is passed to Volley as the request method; 1 is POST.
    public int getVersion(@NonNull Class<? extends ServerRequest<?, ?>> clazz) {
        ApiVersion apiVersion = clazz.getAnnotation(ApiVersion.class);
        if (apiVersion == null) {
            return 1;
        }
        return apiVersion.value();
    }

    @NonNull
    public String getPath(@NonNull Class<? extends ServerRequest<?, ?>> clazz) {
        RequestName path = clazz.getAnnotation(RequestName.class);
        if (path == null) {
            throw new IllegalStateException("Have you declared @Path annotation on " + clazz.getSimpleName() + "?");
        }
        String serverPath = path.value();
        if (StringUtils.isEmpty(serverPath)) {
            throw new IllegalStateException("Have you declared @Path(\"<Path to server>\") on " + clazz.getSimpleName() + "?");
        }

        return serverPath;
    }

    @NonNull
    public Uri getServerUri(@NonNull Class<? extends ServerRequest<?, ?>> clazz) {
        final int serverType;
        // Priority 0 selects the app server, 1 the secure app server and 2 the search server. A
        // class without the annotation gets 1, and any other value throws.
        Priority serverAnnotation = clazz.getAnnotation(Priority.class);
        if (serverAnnotation == null) {
            serverType = 1;
        } else {
            serverType = serverAnnotation.value();
        }
        switch (serverType) {
            case 0:
                return appServer;
            case 1:
                return secureAppServer;
            case 2:
                return searchAppServer;
            default:
                throw new IllegalStateException("Have you declared @Server(\"<Server API>\") on " + clazz.getSimpleName() + "?");
        }
    }

    public String buildUrl(@NonNull Class<? extends ServerRequest<?, ?>> clazz) {
        Uri baseUri = getServerUri(clazz);
        String path = getPath(clazz);

        // appendEncodedPath adds the path as given, without escaping it again, after the base
        // URI's own path, so a path containing slashes yields nested segments.
        return baseUri.buildUpon().appendEncodedPath(path).build().toString();
    }
    @NonNull
    public static ServerBackend getDefault() {
        return createDefault();
    }

    @NonNull
    public static ServerBackend createDefault() {
        // The system property "carpool.backend" points all three servers at another backend,
        // such as the stand-in that a run on this machine starts.
        String backend = System.getProperty("carpool.backend");
        // When the property is set, its value is the base for all three servers, so Priority has
        // no effect on the resulting URL.
        if (backend != null) {
            return new ServerBackend(backend, backend, backend);
        }
        return new ServerBackend("https://app4.backend.example/services-app/services/", "https://app4.backend.example/services-app/services/", "https://search4.backend.example/services-app/services/");
    }
}
