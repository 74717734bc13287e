/*
 * Shared test driver: start writes a temporary domain folder and connection store, points the
 * store property at it and boots the IDE with the addin. The other static methods then act on the
 * navigator tree, its popup menus and its dialogs. Every read of Swing state goes through call,
 * which runs on the event thread, and waitFor polls such reads until asynchronous loading catches
 * up. The fields dir, store and domain are set by start and read by the tests, so start must run
 * first.
 */
package oracle.jdeveloper.asnav;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.Ide;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorWindow;
import oracle.jdeveloper.asnav.model.AppServerRoots;
import oracle.jdeveloper.rcasadapter.AppServerTypeRegistry;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.rc.asadapter.connection.AppServerProvider;

/** Starts the IDE stand-in with the addin, as the README's start does, and drives its navigator. */
public final class IdeHarness {
  public static Path dir;
  public static Path store;
  public static Path domain;

  private IdeHarness() {
  }

  /** A store of three connections: local (a domain folder), lost (none) and hr (a database). */
  public static void start() throws Exception {
    // The domain folder holds config.xml, deployments (with hr.ear) and servers; the tests expect
    // these names as rows.
    dir = Files.createTempDirectory("asnav");
    domain = dir.resolve("domain");
    Files.createDirectories(domain.resolve("deployments"));
    Files.createDirectories(domain.resolve("servers"));
    Files.writeString(domain.resolve("config.xml"), "<domain/>");
    Files.writeString(domain.resolve("deployments/hr.ear"), "hr");
    store = dir.resolve("connections.properties");
    // Two keys a connection, NAME.type and NAME.url; lost points at a folder that is never
    // created.
    Files.writeString(store, "local.type=appserver\nlocal.url=" + domain + "\nlost.type=appserver\nlost.url="
                             + dir.resolve("missing") + "\nhr.type=database\nhr.url=jdbc:db\n");
    // RCInstance.storeFile reads this property, so it must be set before the IDE first asks for
    // the connection context.
    System.setProperty("rescat.connections", store.toString());
    Ide.main(new String[] { AppServerNavigatorAddin.class.getName() });
  }

  public static AdfJndiContext connections() throws Exception {
    return RescatContext.getInstance().getConnectionContext();
  }

  public static AppServerProvider provider(Path folder) {
    return new AppServerProvider(AppServerTypeRegistry.FOLDER_SERVER, folder.toString());
  }

  public static AppServerNavigatorManager manager() {
    return AppServerNavigatorManager.getAppServerNavigatorManager();
  }

  public static void onEdt(Runnable runnable) {
    call(() -> {
      runnable.run();
      return null;
    });
  }

  /**
   * Runs the callable on the event thread and returns its result. When already on that thread it
   * runs directly, since invokeAndWait cannot be called from the event thread; otherwise it goes
   * through invokeAndWait, with the result passed back in an AtomicReference. Checked exceptions
   * come out wrapped in IllegalStateException.
   */
  public static <T> T call(Callable<T> callable) {
    AtomicReference<T> result = new AtomicReference<>();
    if (SwingUtilities.isEventDispatchThread()) {
      try {
        return callable.call();
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.set(callable.call());
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
      });
    } catch (InterruptedException | InvocationTargetException e) {
      // For an invocation failure, the cause is the IllegalStateException thrown inside the
      // lambda.
      throw new IllegalStateException(e.getCause());
    }
    return result.get();
  }

  /**
   * Evaluates the condition on the event thread every 50 ms until it holds; after 10 seconds
   * without success the test fails, naming what it waited for.
   */
  public static void waitFor(String what, BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 10_000;
    while (!call(condition::getAsBoolean)) {
      if (System.currentTimeMillis() > deadline) {
        fail("timed out waiting for " + what);
      }
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** Opens the navigator through the View menu and expands "Application Servers". */
  public static void showConnections() {
    onEdt(() -> MenuManager.getJMenu("View").getItem(0).doClick());
    // The first row may still be the placeholder, so the wait lasts until a real label stands
    // first.
    waitFor("the connections root", () -> !rows().isEmpty() && !rows().get(0).equals("Loading..."));
    onEdt(() -> tree().expandRow(0));
    waitFor("the connections", () -> rows().contains("local"));
  }

  public static JTree tree() {
    NavigatorWindow window = manager().getNavigatorWindow();
    // Returns the first JTree found depth-first in the navigator's components.
    return find((Container) window.getGUI(), JTree.class).get(0);
  }

  public static List<String> rows() {
    List<String> rows = new ArrayList<>();
    // Only visible rows count, so the children of a collapsed node are absent. This must run on
    // the event thread, as callers ensure through call or onEdt.
    for (int i = 0; i < tree().getRowCount(); i++) {
      rows.add(element(i).getShortLabel());
    }
    return rows;
  }

  private static Element element(int row) {
    // Assumes each row's node is a DefaultMutableTreeNode whose user object is the Element.
    return (Element) ((DefaultMutableTreeNode) tree().getPathForRow(row).getLastPathComponent()).getUserObject();
  }

  /** The element shown with that label, or null. */
  public static Element element(String label) {
    // With a repeated label, the first row wins.
    return call(() -> rows().contains(label) ? element(rows().indexOf(label)) : null);
  }

  public static void expand(String label) {
    onEdt(() -> tree().expandRow(rows().indexOf(label)));
  }

  /** The rows below the given one, as many as asked. */
  public static List<String> rowsAfter(String label, int count) {
    return call(() -> {
      List<String> rows = rows();
      // A missing label gives indexOf -1, so at is 0 and the rows come from the top. Example: with
      // rows Application Servers, local, Loading..., rowsAfter("local", 3) gives at 2 and end
      // min(5, 3) = 3, so just Loading....
      int at = rows.indexOf(label) + 1;
      return rows.subList(at, Math.min(at + count, rows.size()));
    });
  }

  /** Selects the rows and right-clicks the first, which is then the focused element. */
  public static JPopupMenu rightClick(String... labels) {
    return call(() -> {
      JTree tree = tree();
      int[] rows = new int[labels.length];
      for (int i = 0; i < labels.length; i++) {
        rows[i] = rows().indexOf(labels[i]);
      }
      // The selection is set before the press so the popup is built for all selected nodes; every
      // label must be a visible row.
      tree.setSelectionRows(rows);
      java.awt.Rectangle at = tree.getRowBounds(rows[0]);
      // A right-button press with the popup-trigger flag, 5 pixels inside the first row. The menu
      // path is read right after dispatchEvent returns, so this relies on the popup opening during
      // that call.
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                                        at.x + 5, at.y + 5, 1, true, MouseEvent.BUTTON3));
      return (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    });
  }

  public static JMenuItem item(JPopupMenu menu, String text) {
    // Searches only the popup's direct children and returns null when no item has the text, which
    // tests use to check that an item is not offered.
    for (Component c : menu.getComponents()) {
      if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
        return (JMenuItem) c;
      }
    }
    return null;
  }

  /** Clicks the menu item later on the event thread, as a dialog it opens would block. */
  public static void choose(JPopupMenu menu, String text) {
    JMenuItem item = item(menu, text);
    SwingUtilities.invokeLater(() -> {
      // Closing the popup first keeps it from staying open under the dialog. The click runs after
      // this method returns, so callers then wait with dialog().
      MenuSelectionManager.defaultManager().clearSelectedPath();
      item.doClick();
    });
  }

  public static JDialog dialog() {
    AtomicReference<JDialog> dialog = new AtomicReference<>();
    waitFor("a dialog", () -> {
      // If several dialogs are showing, the last one in Window.getWindows order is kept.
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) {
          dialog.set((JDialog) window);
        }
      }
      return dialog.get() != null;
    });
    return dialog.get();
  }

  public static void press(JDialog dialog, String button) {
    for (AbstractButton b : find(dialog, AbstractButton.class)) {
      if (button.equals(b.getText())) {
        // Clicked later for the same reason as in choose, then waits until the dialog is hidden;
        // the test fails if no button carries the text.
        SwingUtilities.invokeLater(b::doClick);
        waitFor("the dialog to close", () -> !dialog.isShowing());
        return;
      }
    }
    fail("no button " + button);
  }

  public static void chooseFile(Path file) {
    JDialog dialog = dialog();
    JFileChooser chooser = find(dialog, JFileChooser.class).get(0);
    onEdt(() -> {
      // The chooser found inside the dialog is approved with the file set, after which the dialog
      // must close.
      chooser.setSelectedFile(file.toFile());
      chooser.approveSelection();
    });
    waitFor("the file dialog to close", () -> !dialog.isShowing());
  }

  /**
   * Depth-first search of every descendant, nested containers included; the container itself is
   * not tested.
   */
  public static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component c : container.getComponents()) {
      if (type.isInstance(c)) {
        found.add(type.cast(c));
      }
      if (c instanceof Container) {
        found.addAll(find((Container) c, type));
      }
    }
    return found;
  }

  public static AppServerRoots roots() {
    // The controller's roots model, for tests that check connections outside the tree.
    return AppServerNavigatorAddin.getController().getDataModel().getIdeAppServerRoots();
  }
}
