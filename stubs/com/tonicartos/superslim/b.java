// Stand-in for superslim's LinearSLM (superslim is not served on Maven Central), under the name
// the caller uses: b is the id of the linear section layout.
package com.tonicartos.superslim;

public final class b {

    public static final int b = 1;

    private b() {
    }
}
