/*
 * Static helper that writes a FunctionUtils into the recycler's package-visible field, which
 * bindData uses for its drawable lookups.
 */
package com.mibenor.psdconverter.showpdf.recycleviews;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

public abstract class ShowRootFolderGridRecyclerMembersInjector implements MembersInjector<ShowRootFolderGridRecycler> {
  public static void injectFunctionUtils(ShowRootFolderGridRecycler instance,
      FunctionUtils functionUtils) {
    instance.functionUtils = functionUtils;
  }
}
