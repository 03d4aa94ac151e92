/*
 * Unchecked BaseException subtype with only the implicit no-argument constructor, so it carries no
 * message.
 */
package com.mibenor.psdconverter.common.errors;

public class ArgsRequiredException extends BaseException {
}
