/*
 * Groups a cache's directories and files, plus a storage descriptor, into one immutable object
 * built through a nested mutable builder. Callers chain the builder's setters, each of which
 * returns the builder itself, and then call build. build passes the builder to the constructor,
 * which copies every field through the builder's static getters, so later setter calls do not
 * change a layout that is already built. CacheStorage pairs a file with a resource source and
 * reports whether either one is available.
 */
package unnamed;

import java.io.File;

public final class CacheLayout {
  public final File indexFile;
  public final File journalFile;
  public final File lockFile;
  public final CacheStorage store;
  public final File baseDir;
  public final File cacheDir;
  public final File tempDir;

  /**
   * Copies each value at build time. A field left unset on the builder stays null here, and no
   * field is checked.
   */
  public CacheLayout(CacheLayoutBuilder param) {
    store = CacheLayoutBuilder.getStore(param);
    baseDir = CacheLayoutBuilder.getBaseDir(param);
    cacheDir = CacheLayoutBuilder.getCacheDir(param);
    tempDir = CacheLayoutBuilder.getTempDir(param);
    journalFile = CacheLayoutBuilder.getJournalFile(param);
    lockFile = CacheLayoutBuilder.getLockFile(param);
    indexFile = CacheLayoutBuilder.getIndexFile(param);
  }

  public static final class CacheLayoutBuilder {
    public CacheStorage store;
    public File baseDir;
    public File cacheDir;
    public File tempDir;
    public File journalFile;
    public File lockFile;
    public File indexFile;

    /**
     * These static accessors are how the outer constructor reads the builder's fields.
     */
    public static CacheStorage getStore(CacheLayoutBuilder cacheLayoutBuilder) {
      return cacheLayoutBuilder.store;
    }

    public static File getBaseDir(CacheLayoutBuilder cacheLayoutBuilder) {
      return cacheLayoutBuilder.baseDir;
    }

    public static File getCacheDir(CacheLayoutBuilder cacheLayoutBuilder) {
      return cacheLayoutBuilder.cacheDir;
    }

    public static File getTempDir(CacheLayoutBuilder cacheLayoutBuilder) {
      return cacheLayoutBuilder.tempDir;
    }

    public static File getJournalFile(CacheLayoutBuilder cacheLayoutBuilder) {
      return cacheLayoutBuilder.journalFile;
    }

    public static File getLockFile(CacheLayoutBuilder cacheLayoutBuilder) {
      return cacheLayoutBuilder.lockFile;
    }

    public static File getIndexFile(CacheLayoutBuilder cacheLayoutBuilder) {
      return cacheLayoutBuilder.indexFile;
    }

    /**
     * Each setter overwrites any earlier value and returns this, so calls can be chained and the
     * last call wins.
     */
    public CacheLayoutBuilder setStore(CacheStorage cacheStorage) {
      store = cacheStorage;
      return this;
    }

    public CacheLayoutBuilder setCacheDir(File file) {
      cacheDir = file;
      return this;
    }

    public CacheLayoutBuilder setTempDir(File file) {
      tempDir = file;
      return this;
    }

    public CacheLayoutBuilder setJournalFile(File file) {
      journalFile = file;
      return this;
    }

    public CacheLayoutBuilder setLockFile(File file) {
      lockFile = file;
      return this;
    }

    public CacheLayoutBuilder setIndexFile(File file) {
      indexFile = file;
      return this;
    }

   /**
    * Each call creates a new layout from the builder's current values, so one builder can produce
    * several layouts.
    */
   public CacheLayout build() {
      return new CacheLayout(this);
    }
  }

  /**
   * Describes where cached content can come from: a file on disk, a resource source, or both.
   */
  public static final class CacheStorage {
    public final File file;
    public final Resource.ResourceSource source;

    public CacheStorage(File file, Resource.ResourceSource source) {
      this.file = file;
      this.source = source;
    }

    /**
     * Returns true if the file exists on disk, and otherwise true if a source is set. For example,
     * a missing file with a non-null source still counts as content, while a null file with a null
     * source gives false.
     */
    public boolean hasContent() {
      File internalFile = file;
      // Checks for null first so that exists is only called on a real File.
      if (internalFile != null && internalFile.exists()) {
        return true;
      }
      if (source != null) {
        return true;
      }
      return false;
    }
  }
}
