/*
 * Unchecked error; the no-argument constructor delegates to the message constructor with a fixed
 * default text.
 */
package com.mibenor.psdconverter.common.errors;

public class FileAlreadyExistsException extends BaseException {
    public FileAlreadyExistsException() {
        this("File already exists!");
    }

    public FileAlreadyExistsException(String s) {
        super(s);
    }
}
