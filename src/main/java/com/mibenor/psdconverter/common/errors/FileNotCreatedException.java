/*
 * Unchecked error carrying either a fixed could-not-be-created message or one the caller passes
 * in.
 */
package com.mibenor.psdconverter.common.errors;

public class FileNotCreatedException extends BaseException {
    public FileNotCreatedException() {
        this("File couldn't be created");
    }

    public FileNotCreatedException(String errorMsg) {
        super(errorMsg);
    }
}
