package unnamed;

import android.view.MenuItem;

public abstract interface MenuItemListener {
  public abstract void onItemSelected(androidx.appcompat.view.menu.e menu, MenuItem item);

  public abstract void onItemHovered(androidx.appcompat.view.menu.e menu, MenuItem item);
}
