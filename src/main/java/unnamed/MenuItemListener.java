/*
 * Receives selection and hover events for AppCompat menu items, each passed together with its
 * menu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract interface MenuItemListener {
  public abstract void onItemSelected(MenuBuilder menu, MenuItem item);

  public abstract void onItemHovered(MenuBuilder menu, MenuItem item);
}
