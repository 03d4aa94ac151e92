/*
 * Unchecked BaseException subtype with only the implicit no-argument constructor, so its message
 * is null.
 */
package com.mibenor.psdconverter.common.errors;

public class RendererNotInitializedException extends BaseException {
}
