/*
 * Drives the connection wizard from the navigator's popup and from the resource catalog. It covers
 * creating a connection, editing one through Properties, opening the wizard filled or empty from a
 * catalog context, and the errors raised when building an edit control. Fields are found by their
 * component names, name and folder.
 */
package oracle.jdeveloper.asnav.wizard;

import static oracle.jdeveloper.asnav.IdeHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.model.DefaultElement;
import oracle.jdeveloper.rcasadapter.wizard.AppServerProviderWizard.WizardControlCreationException;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConnectionWizardTest {
  @BeforeAll
  static void startIde() throws Exception {
    start();
    showConnections();
  }

  /**
   * get throws NoSuchElementException when no field has that name.
   */
  static JTextField field(JDialog wizard, String name) {
    return find(wizard, JTextField.class).stream().filter(f -> name.equals(f.getName())).findFirst().get();
  }

  static List<String> labels(JDialog wizard) {
    List<String> labels = new ArrayList<>();
    find(wizard, JLabel.class).forEach(label -> labels.add(label.getText()));
    return labels;
  }

  @Test
  void newConnectionIsSavedOnOkOnly() throws Exception {
    choose(rightClick("Application Servers"), "New Application Server...");
    JDialog wizard = dialog();
    assertTrue(labels(wizard).contains("Connection store: Resource Palette"));
    field(wizard, "name").setText("cancelled");
    press(wizard, "Cancel");
    // Cancel leaves the store file without the typed name.
    assertFalse(Files.readString(store).contains("cancelled"));

    choose(rightClick("Application Servers"), "New Application Server...");
    wizard = dialog();
    field(wizard, "name").setText("created");
    field(wizard, "folder").setText(domain.toString());
    press(wizard, "OK");
    waitFor("the new node", () -> rows().contains("created"));
    // OK saves at once: the new node appears and the file holds its type key.
    assertTrue(Files.readString(store).contains("created.type=appserver"));
  }

  @Test
  void propertiesEditsTheConnection() throws Exception {
    choose(rightClick("local"), "Properties");
    JDialog wizard = dialog();
    assertEquals("local", field(wizard, "name").getText());
    // Properties opens the wizard filled from the selected connection.
    assertEquals(domain.toString(), field(wizard, "folder").getText());
    assertTrue(labels(wizard).containsAll(List.of("Connection store: Resource Palette", "Server type: Domain folder")));
    field(wizard, "folder").setText(domain.resolve("deployments").toString());
    press(wizard, "OK");
    expand("local");
    // local now names the deployments folder, whose only row is hr.ear.
    waitFor("the new folder's content", () -> rowsAfter("local", 1).equals(List.of("hr.ear")));
  }

  @Test
  void resourceCatalogEditOpensTheFilledWizard() {
    Context edit = new Context(JPanel::new, new RepositoryRootNode(RescatContext.getInstance(), "lost"));
    // The connectionId property picks the connection to edit, and the wizard is filled from it.
    edit.setProperty("oracle.jdeveloper.rescat2.connectionId", "lost");
    SwingUtilities.invokeLater(() -> new RescatAppServerWizard().invoke(edit));
    JDialog wizard = dialog();
    assertEquals("lost", field(wizard, "name").getText());
    assertEquals(dir.resolve("missing").toString(), field(wizard, "folder").getText());
    press(wizard, "Cancel");

    Context plain = new Context(JPanel::new, new RepositoryRootNode(RescatContext.getInstance(), "lost"));
    SwingUtilities.invokeLater(() -> new RescatAppServerWizard().invoke(plain));
    wizard = dialog();
    // Without that property the wizard opens empty with an editable name, although the node names
    // lost.
    assertEquals("", field(wizard, "name").getText());
    assertTrue(field(wizard, "name").isEditable());
    press(wizard, "Cancel");
  }

  @Test
  void editControlNeedsAKnownConnectionSelected() {
    // Three cases fail: no selected element, an element that is not a repository node, and a
    // repository node of an unknown connection. In the last case the message is the connection's
    // name.
    assertEquals("Nothing selected", assertThrows(WizardControlCreationException.class,
        () -> RescatAppServerWizard.createEditWizardControl(new Context(null))).getMessage());
    assertEquals("Not a recognized context", assertThrows(WizardControlCreationException.class,
        () -> RescatAppServerWizard.createEditWizardControl(new Context(null, new DefaultElement()))).getMessage());
    assertEquals("nobody", assertThrows(WizardControlCreationException.class,
        () -> RescatAppServerWizard.createEditWizardControl(
            new Context(null, new RepositoryRootNode(RescatContext.getInstance(), "nobody")))).getMessage());
  }
}
