/*
 * Static setters that assign each of FileInfoView's four @Inject fields during member injection;
 * they write package-visible fields directly.
 */
package com.mibenor.psdconverter.helpers.views;

import dagger.MembersInjector;

import unnamed.AppPreferences;
import unnamed.DialogHelper;
import unnamed.FileNameHelper;
import unnamed.ShareHelper;

public abstract class FileInfoViewInjector implements MembersInjector<FileInfoView> {

  public static void injectDialogUtils(FileInfoView object, DialogHelper dialogHelper) {
    object.dialogHelper = dialogHelper;
  }

  /**
   * Despite its name, this setter fills the fileKeyProvider field.
   */
  public static void injectFileManager(FileInfoView object, FileNameHelper fileKeyProvider) {
    object.fileKeyProvider = fileKeyProvider;
  }

  public static void injectPrefs(FileInfoView object, AppPreferences prefs) {
    object.prefs = prefs;
  }

  public static void injectShareHelper(FileInfoView object, ShareHelper shareHelper) {
    object.shareHelper = shareHelper;
  }
}
