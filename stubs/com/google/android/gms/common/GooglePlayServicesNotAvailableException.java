// Stand-in for Play Services' GooglePlayServicesNotAvailableException (not served on Maven
// Central).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
