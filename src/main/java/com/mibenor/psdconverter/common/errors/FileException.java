/*
 * Unchecked error built either empty or wrapping a cause, with no message-only constructor.
 */
package com.mibenor.psdconverter.common.errors;

public class FileException extends BaseException {

    public FileException() {
        super();
    }

    public FileException(Throwable t) {
        super(t);
    }
}
