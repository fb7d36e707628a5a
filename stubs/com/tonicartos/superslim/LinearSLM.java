// Stand-in for superslim's LinearSLM (superslim is not served on Maven Central): only ID, the id
// of the linear section layout.
package com.tonicartos.superslim;

public final class LinearSLM {

    public static final int ID = 1;

    private LinearSLM() {
    }
}
