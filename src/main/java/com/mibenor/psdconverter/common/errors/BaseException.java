/*
 * Unchecked RuntimeException subclass whose three constructors forward nothing, a message or a
 * cause unchanged to the parent.
 */
package com.mibenor.psdconverter.common.errors;

public class BaseException extends RuntimeException {
    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable t) {
        super(t);
    }
}
