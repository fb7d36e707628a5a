/*
 * Marks a state that only an error in the app's own code can reach.
 */
package com.cytadex.commons.utils;

/**
 * Thrown where the app reaches a state that only a bug in its own code can cause. Unchecked, so it
 * needs no throws clause.
 */
public class ApplicationBugException extends RuntimeException {
    public ApplicationBugException() {
        super();
    }

    public ApplicationBugException(String message) {
        super(message);
    }

    public ApplicationBugException(String message, Throwable cause) {
        super(message, cause);
    }
}
