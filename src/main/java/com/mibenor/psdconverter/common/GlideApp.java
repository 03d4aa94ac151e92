package com.mibenor.psdconverter.common;

import unnamed.ImageLoaderModule;

/**
 * Empty subclass whose behaviour all comes from ImageLoaderModule.
 */
public class GlideApp extends ImageLoaderModule
{
}
