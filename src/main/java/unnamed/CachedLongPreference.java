/*
 * Keeps one long preference in memory: the first getValue reads the owner's preferences, falling
 * back to the default when the key is absent, and setValue writes through before updating the
 * cache.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class CachedLongPreference {
  public boolean loaded;
  public final PreferenceHolder owner;
  public final String key;
  public final long defaultValue;
  public long cachedValue;

  public CachedLongPreference(PreferenceHolder owner, String key, long defaultValue) {
    this.owner = owner;
    Preconditions.checkNotEmpty(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public final long getValue() {
    if (!this.loaded) {
      this.loaded = true;
      this.cachedValue = this.owner.getPreferences().getLong(this.key, this.defaultValue);
    }
    return this.cachedValue;
  }

  public final void setValue(long value) {
    SharedPreferences.Editor edit = this.owner.getPreferences().edit();
    edit.putLong(this.key, value);
    // apply changes the in-memory preferences at once, so a first getValue after setValue still
    // reads the new value.
    edit.apply();
    this.cachedValue = value;
  }
}
