/*
 * Unchecked error whose default constructor supplies a fixed not-available message through the
 * String constructor.
 */
package com.mibenor.psdconverter.common.errors;

public class FileNotAvailableException extends BaseException {
    public FileNotAvailableException() {
        this("File not available");
    }

    public FileNotAvailableException(String s) {
        super(s);
    }
}
