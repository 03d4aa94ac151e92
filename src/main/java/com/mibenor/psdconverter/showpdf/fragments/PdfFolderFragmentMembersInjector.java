/*
 * Static helpers that write injected FileNameHelper and FolderPresenter values straight into a
 * PdfFolderFragment's fields, so those fields must stay visible to this package.
 */
package com.mibenor.psdconverter.showpdf.fragments;

import dagger.MembersInjector;

import unnamed.FileNameHelper;
import unnamed.FolderPresenter;

public abstract class PdfFolderFragmentMembersInjector implements MembersInjector<PdfFolderFragment> {
  public static void injectPathProvider(PdfFolderFragment instance, FileNameHelper pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectFolderManager(PdfFolderFragment instance, FolderPresenter folderManager) {
    instance.folderManager = folderManager;
  }

  /**
   * Writes the same pathProvider field as injectPathProvider, so when both run, the later call's
   * value is the one kept.
   */
  public static void injectFileManager(PdfFolderFragment instance, FileNameHelper pathProvider) {
    instance.pathProvider = pathProvider;
  }
}
