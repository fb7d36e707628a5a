/*
 * Unchecked exception for rejected requests; its three constructors pass a message, a cause or
 * both to RuntimeException.
 */
package com.cytadex.carpool.net.request.errors;

public class BadRequestException extends RuntimeException {

    public BadRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public BadRequestException(String message) {
        super(message);
    }

    public BadRequestException(Throwable cause) {
        super(cause);
    }
}
