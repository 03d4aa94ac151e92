/*
 * Sets each injected dependency of MatchingFilesAppDocGridRecycler through one static setter per
 * field. The class sits in the same package because those fields are package-private. Each setter
 * simply overwrites its field, so the last value passed wins. The recycler's constructor runs the
 * component's inject before installing its click listener, and the fields set here are the ones
 * ItemClickListener and the view holders read.
 */
package com.mibenor.psdconverter.storagechanges;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AdManager;
import unnamed.AppPreferences;
import unnamed.DialogHelper;
import unnamed.DocRepository;
import unnamed.FileCache;
import unnamed.PathStore;
import unnamed.Repository;

/**
 * Abstract, with only static members, so no instance is needed to use the setters.
 */
public abstract class MatchingFilesAppDocGridRecyclerMembersInjector implements MembersInjector<MatchingFilesAppDocGridRecycler> {
  public static void injectAppClass(MatchingFilesAppDocGridRecycler instance, AppClass appClass) {
    instance.appClass = appClass;
  }

  public static void injectFileCache(MatchingFilesAppDocGridRecycler instance, FileCache fileCache) {
    instance.fileCache = fileCache;
  }

  /**
   * The field is named fileOpener, though the type is Repository.
   */
  public static void injectRepository(MatchingFilesAppDocGridRecycler instance, Repository fileOpener
      ) {
    instance.fileOpener = fileOpener;
  }

  /**
   * The method name says DialogUtils, but it sets the dialogHelper field used for the delete and
   * error dialogs.
   */
  public static void injectDialogUtils(MatchingFilesAppDocGridRecycler instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectFunctionUtils(MatchingFilesAppDocGridRecycler instance,
      FunctionUtils functionUtils) {
    instance.functionUtils = functionUtils;
  }

  public static void injectDocRepository(MatchingFilesAppDocGridRecycler instance,
      DocRepository docRepository) {
    instance.docRepository = docRepository;
  }

  public static void injectPathStore(MatchingFilesAppDocGridRecycler instance, PathStore pathStore) {
    instance.pathStore = pathStore;
  }

  public static void injectPrefs(MatchingFilesAppDocGridRecycler instance,
      AppPreferences prefs) {
    instance.prefs = prefs;
  }

  /**
   * The field is named fileLoader, though the type is AdManager. ItemClickListener
   * calls load on it.
   */
  public static void injectAdManager(MatchingFilesAppDocGridRecycler instance,
      AdManager fileLoader) {
    instance.fileLoader = fileLoader;
  }
}
