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
 * Each method assigns the field directly, so these fields must stay non-private and in this
 * package. Nothing is null-checked: a null argument is stored as is.
 */
public abstract class MatchingFilesAppDocGridRecyclerMembersInjector implements MembersInjector<MatchingFilesAppDocGridRecycler> {
  public static void injectAppClass(MatchingFilesAppDocGridRecycler instance, AppClass appClass) {
    instance.appClass = appClass;
  }

  public static void injectFileCache(MatchingFilesAppDocGridRecycler instance, FileCache fileCache) {
    instance.fileCache = fileCache;
  }

  /**
   * The method and field are named fileOpener, though the type is Repository.
   */
  public static void injectFileOpener(MatchingFilesAppDocGridRecycler instance, Repository fileOpener
      ) {
    instance.fileOpener = fileOpener;
  }

  public static void injectDialogHelper(MatchingFilesAppDocGridRecycler instance,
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

  /**
   * The method and field are named promoController, though the type is AppPreferences.
   */
  public static void injectPromoController(MatchingFilesAppDocGridRecycler instance,
      AppPreferences promoController) {
    instance.promoController = promoController;
  }

  /**
   * The method and field are named fileLoader, though the type is AdManager. ItemClickListener
   * calls load on it.
   */
  public static void injectFileLoader(MatchingFilesAppDocGridRecycler instance,
      AdManager fileLoader) {
    instance.fileLoader = fileLoader;
  }

  public static void injectRepository(MatchingFilesAppDocGridRecycler instance, Repository fileOpener) {
    instance.fileOpener = fileOpener;
  }

  public static void injectAdManager(MatchingFilesAppDocGridRecycler instance, AdManager fileLoader) {
    instance.fileLoader = fileLoader;
  }

  public static void injectPrefs(MatchingFilesAppDocGridRecycler instance, AppPreferences promoController) {
    instance.promoController = promoController;
  }

  public static void injectDialogUtils(MatchingFilesAppDocGridRecycler instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
