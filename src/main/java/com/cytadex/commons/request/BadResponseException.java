/*
 * Marks a response whose content cannot be read as expected, in code that cannot declare
 * IOException.
 */
package com.cytadex.commons.request;

/**
 * A response that cannot be read as expected. Unchecked, so converters without a throws clause
 * can raise it.
 */
public class BadResponseException extends RuntimeException {

    public BadResponseException(String message) {
        super(message);
    }

    public BadResponseException(Throwable cause) {
        super(cause);
    }
}
