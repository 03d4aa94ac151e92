package com.mibenor.psdconverter.common;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass whose behaviour all comes from AppGlideModule.
 */
public class GlideApp extends AppGlideModule
{
}
