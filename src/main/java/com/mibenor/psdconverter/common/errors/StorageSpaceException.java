/*
 * Unchecked error created either without a message or with one, both forwarded to BaseException.
 */
package com.mibenor.psdconverter.common.errors;

public class StorageSpaceException extends BaseException {

    public StorageSpaceException() {
        super();
    }

    public StorageSpaceException(String message) {
        super(message);
    }

}
