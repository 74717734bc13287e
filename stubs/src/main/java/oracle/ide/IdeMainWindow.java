// Stand-in for the IDE's main window: a frame with the menu bar (its "View" menu), the dock
// area where navigators are docked as tabs, and the status bar.
package oracle.ide;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import oracle.ide.controller.Menubar;
import oracle.ide.controls.StatusBar;

public class IdeMainWindow extends JFrame {
  public static final String ACTION_CATEGORY_VIEW = "View";

  private final Menubar menubar_ = new Menubar();
  private final StatusBar statusBar_ = new StatusBar();
  private final JTabbedPane dockArea_ = new JTabbedPane();

  IdeMainWindow() {
    super("IDE");
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setJMenuBar(menubar_.getJMenuBar());
    add(dockArea_, BorderLayout.CENTER);
    add(statusBar_, BorderLayout.SOUTH);
    setSize(800, 600);
  }

  public Menubar getMenubar() {
    return menubar_;
  }

  public StatusBar getStatusBar() {
    return statusBar_;
  }

  public JTabbedPane getDockArea() {
    return dockArea_;
  }
}
