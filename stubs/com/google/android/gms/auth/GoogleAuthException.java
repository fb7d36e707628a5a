// Stand-in for Play Services auth's GoogleAuthException (not served on Maven Central).
package com.google.android.gms.auth;

/**
 * No message constructors, unlike Play Services.
 */
public class GoogleAuthException extends Exception {
}
