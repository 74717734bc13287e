// Stand-in for the IDE: command ids, the main window, and the start (main), which loads the
// addins named on the command line.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import oracle.ide.controller.Menubar;
import oracle.ide.controls.StatusBar;
import oracle.ide.keyboard.KeyStrokeContextRegistry;

public final class Ide {
  private static final Map<String, Integer> cmdIds_ = new HashMap<>();
  // Ids below this belong to the IDE's own commands (Delete 20, Refresh 51, Properties 56).
  private static int nextCmdId_ = 1000;
  private static final KeyStrokeContextRegistry keyStrokes_ = new KeyStrokeContextRegistry();
  private static IdeMainWindow mainWindow_;

  private Ide() {
  }

  public static synchronized int createCmdID(String name) {
    cmdIds_.put(name, nextCmdId_);
    return nextCmdId_++;
  }

  public static synchronized int findOrCreateCmdID(String name) {
    Integer id = cmdIds_.get(name);
    return id != null ? id : createCmdID(name);
  }

  public static synchronized int findCmdID(String name) {
    return cmdIds_.getOrDefault(name, -1);
  }

  public static synchronized IdeMainWindow getMainWindow() {
    if (mainWindow_ == null) {
      mainWindow_ = new IdeMainWindow();
    }
    return mainWindow_;
  }

  public static Menubar getMenubar() {
    return getMainWindow().getMenubar();
  }

  public static StatusBar getStatusBar() {
    return getMainWindow().getStatusBar();
  }

  public static KeyStrokeContextRegistry getKeyStrokeContextRegistry() {
    return keyStrokes_;
  }

  public static void main(String[] args) throws Exception {
    for (String addin : args) {
      ((Addin) Class.forName(addin).getDeclaredConstructor().newInstance()).initialize();
    }
    SwingUtilities.invokeLater(() -> getMainWindow().setVisible(true));
  }
}
