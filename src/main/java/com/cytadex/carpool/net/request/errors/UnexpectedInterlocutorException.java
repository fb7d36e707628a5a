package com.cytadex.carpool.net.request.errors;

/**
 * Client (Carpool) side error for an unexpected behavior of the server.
 */
public class UnexpectedInterlocutorException extends BadResponseException {
    /**
     * Being a BadResponseException, it reaches users as the generic error.
     */
    public UnexpectedInterlocutorException(String msg) {
        super(msg);
    }
}
