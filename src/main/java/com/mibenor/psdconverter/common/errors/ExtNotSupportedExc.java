/*
 * Unchecked error whose no-argument form fills in a fixed default message through the String
 * constructor.
 */
package com.mibenor.psdconverter.common.errors;

public class ExtNotSupportedExc extends BaseException {

    public ExtNotSupportedExc() {
        this("File Extension not supported");
    }

    public ExtNotSupportedExc(String message) {
        super(message);
    }
}
