// Stand-in for Play Services' GooglePlayServicesRepairableException (not served on Maven
// Central).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
