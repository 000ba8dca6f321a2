/*
 * As a RuntimeException it needs no throws clause; message and cause pass to the superclass
 * unchanged.
 */
package com.talravio.emeapp.Utils;

/**
 * The unchecked exception Helper.exception throws, carrying the message and cause of the one it
 * wraps.
 */
public class CoolwinksCustomException extends RuntimeException {

    public CoolwinksCustomException(String message, Throwable cause) {
        super(message, cause);
    }
}
