// Stand-in for the IDE's MenuManager: finds a menu of the main window's menu bar by its name.
package oracle.ide.controller;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import oracle.ide.Ide;

public final class MenuManager {
  private MenuManager() {
  }

  public static JMenu getJMenu(String name) {
    JMenuBar bar = Ide.getMenubar().getJMenuBar();
    for (int i = 0; i < bar.getMenuCount(); i++) {
      if (name.equals(bar.getMenu(i).getText())) {
        return bar.getMenu(i);
      }
    }
    return null;
  }
}
