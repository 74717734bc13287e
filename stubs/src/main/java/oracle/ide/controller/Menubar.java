// Stand-in for the IDE's menu bar, which starts with a "View" menu.
package oracle.ide.controller;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class Menubar {
  private final JMenuBar bar_ = new JMenuBar();

  public Menubar() {
    bar_.add(new JMenu("View"));
  }

  public JMenuBar getJMenuBar() {
    return bar_;
  }

  public JMenuItem createMenuItem(IdeAction action, float weight) {
    return new JMenuItem(action);
  }

  public void add(JMenuItem item, JMenu menu, float section) {
    menu.add(item);
  }
}
