// Stand-in for Play Services Tasks' OnCompleteListener (not served on Maven Central).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
