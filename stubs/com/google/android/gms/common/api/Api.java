// Stand-in for Play Services' Api (not served on Maven Central): the type of the API a
// GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
}
