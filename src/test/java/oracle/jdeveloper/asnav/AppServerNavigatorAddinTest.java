/*
 * Drives the addin through the running IDE in a fixed order: the View menu entry, opening the
 * navigator, the ctrl shift S keystroke, and the Refresh and Delete commands on connection nodes.
 * Tests 2 and later rely on the IDE started once in startIde and on what earlier tests opened, so
 * their Order values must be kept.
 */
package oracle.jdeveloper.asnav;

import static oracle.jdeveloper.asnav.IdeHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The order matters: test 1 checks the menu before anything is opened, and test 2 sees the first
 * load of the connections.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AppServerNavigatorAddinTest {
  @BeforeAll
  static void startIde() throws Exception {
    start();
  }

  @Test
  @Order(1)
  void startPutsTheNavigatorInTheViewMenu() {
    assertEquals("Application Server Navigator", MenuManager.getJMenu("View").getItem(0).getText());
    assertSame(manager().getController(), AppServerNavigatorAddin.getController());
  }

  @Test
  @Order(2)
  void viewMenuOpensTheNavigatorOnTheConnections() {
    onEdt(() -> MenuManager.getJMenu("View").getItem(0).doClick());
    assertSame(manager().getNavigatorWindow().getGUI(), Ide.getMainWindow().getDockArea().getSelectedComponent());
    waitFor("the connections root", () -> rows().equals(List.of("Application Servers")));
    onEdt(() -> {
      // The root's children are read only once it is expanded, so right after expandRow a single
      // Loading... placeholder stands under it.
      tree().expandRow(0);
      assertEquals(List.of("Application Servers", "Loading..."), rows());
    });
    // hr is a database connection in the store, so only the two appserver connections appear; lost
    // shows although its folder is missing.
    waitFor("the connections", () -> rows().equals(List.of("Application Servers", "local", "lost")));
  }

  @Test
  @Order(3)
  void keystrokeShowsTheNavigator() {
    onEdt(() -> Ide.getMainWindow().setVisible(false));
    JRootPane root = Ide.getMainWindow().getRootPane();
    // The keystroke is looked up in the root pane's window-wide input map and its action is run
    // directly, so no real key event or focus is needed.
    Object command = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("ctrl shift S"));
    onEdt(() -> root.getActionMap().get(command).actionPerformed(new ActionEvent(root, 0, null)));
    assertTrue(Ide.getMainWindow().isVisible());
    assertSame(manager().getNavigatorWindow().getGUI(), Ide.getMainWindow().getDockArea().getSelectedComponent());
  }

  @Test
  @Order(4)
  void refreshAndDeleteAreOfferedAndEnabledAsTheControllerSays() {
    showConnections();
    JPopupMenu roots = rightClick("Application Servers");
    assertTrue(item(roots, "Refresh").isEnabled());
    assertNull(item(roots, "Delete"));
    JPopupMenu local = rightClick("local");
    assertTrue(item(local, "Refresh").isEnabled());
    assertTrue(item(local, "Delete").isEnabled());
    // With two nodes selected, Refresh is disabled while Delete stays enabled; the first label is
    // the right-clicked, focused one.
    JPopupMenu both = rightClick("local", "Application Servers");
    assertFalse(item(both, "Refresh").isEnabled());
    assertTrue(item(both, "Delete").isEnabled());

    IdeAction delete = IdeAction.get(AppServerNavigatorConstants.DELETE_CMD_ID);
    Context noneDeletable = new Context(manager().getNavigatorWindow(), element("Application Servers"), element("lost"));
    // update returns true because the navigator's context is handled, yet neither selected node
    // can be deleted, so Delete is disabled.
    assertTrue(manager().update(delete, noneDeletable));
    assertFalse(delete.isEnabled());
    // In another view the commands are left to others.
    assertFalse(manager().update(delete, new Context(null, element("local"))));
  }
}
