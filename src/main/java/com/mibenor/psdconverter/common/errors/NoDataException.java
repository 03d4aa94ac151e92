/*
 * Unchecked error whose no-argument form passes a short fixed default message to the String
 * constructor.
 */
package com.mibenor.psdconverter.common.errors;

public class NoDataException extends BaseException {
    public NoDataException() {
        this("No data ");
    }

    public NoDataException(String message) {
        super(message);
    }
}
