// Stand-in for the IDE's navigator constants. The stand-in IDE puts no "New" gallery item into
// context menus, so there is nothing to remove.
package oracle.ide.navigator;

import oracle.ide.controller.ContextMenu;

public interface NavigatorConstants {
  static void removeNewMenuItem(ContextMenu menu) {
  }
}
