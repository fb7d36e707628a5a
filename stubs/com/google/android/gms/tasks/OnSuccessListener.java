// Stand-in for Play Services Tasks' OnSuccessListener (not served on Maven Central).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
