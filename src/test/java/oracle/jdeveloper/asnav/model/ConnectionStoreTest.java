/*
 * Checks that the navigator and the connection store file stay in step when connections are
 * deleted through the popup, changed in the JNDI context, imported, exported or read from outside
 * the tree. All tests share one IDE and one store, so each test uses its own connection names.
 */
package oracle.jdeveloper.asnav.model;

import static oracle.jdeveloper.asnav.IdeHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.rc.asadapter.connection.ContextAdapter;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConnectionStoreTest {
  @BeforeAll
  static void startIde() throws Exception {
    start();
    showConnections();
  }

  /**
   * Reads the store file afresh on each call, so the asserts see what is on disk now.
   */
  static Properties load(Path file) throws Exception {
    Properties properties = new Properties();
    try (Reader in = Files.newBufferedReader(file)) {
      properties.load(in);
    }
    return properties;
  }

  static List<String> rootNames(AppServerRoots roots) {
    List<String> names = new ArrayList<>();
    roots.getAppServerRootList().forEach(root -> names.add(root.getShortLabel()));
    return names;
  }

  /** Binds the connections and saves the store, as the wizard does. */
  static void save(String... names) throws Exception {
    // Every name points at the same domain folder. The save goes through ContextAdapter, and the
    // wait ends only when all the names show as rows.
    for (String name : names) {
      connections().bind(name, provider(domain));
    }
    new ContextAdapter(connections()).save();
    waitFor("the saved connections", () -> rows().containsAll(List.of(names)));
  }

  @Test
  void deleteAsksForTheConnectionAndRemovesItFromTheStoreFile() throws Exception {
    save("doomed");
    choose(rightClick("doomed"), "Delete");
    JDialog ask = dialog();
    // With a single node, its name appears in the question.
    assertEquals("Delete 'doomed'?", find(ask, JOptionPane.class).get(0).getMessage());
    // Answering No must leave both the node and its NAME.type key in place.
    press(ask, "No");
    assertTrue(rows().contains("doomed"));
    assertTrue(load(store).containsKey("doomed.type"));

    choose(rightClick("doomed"), "Delete");
    press(dialog(), "Yes");
    waitFor("the deleted node to go", () -> !rows().contains("doomed"));
    assertFalse(load(store).containsKey("doomed.type"));
  }

  @Test
  void oneConfirmationDeletesEachSelectedConnection() throws Exception {
    save("first", "second");
    // The root is part of the selection but is not deleted; with several nodes selected, the
    // question no longer names one.
    choose(rightClick("first", "second", "Application Servers"), "Delete");
    JDialog ask = dialog();
    assertEquals("Delete selected nodes ?", find(ask, JOptionPane.class).get(0).getMessage());
    press(ask, "Yes");
    waitFor("both nodes to go", () -> !rows().contains("first") && !rows().contains("second"));
    assertTrue(rows().contains("Application Servers"));
    assertFalse(load(store).containsKey("first.type"));
  }

  @Test
  void storeChangesShowInTheNavigator() throws Exception {
    AdfJndiContext connections = connections();
    connections.bind("added", provider(domain));
    // No save happens here: binding in the context alone updates the tree.
    waitFor("the added node", () -> rows().contains("added"));
    connections.rename("added", "renamed");
    waitFor("the renamed node", () -> rows().contains("renamed") && !rows().contains("added"));
    expand("renamed");
    // The domain folder's first row is config.xml; after the rebind, the new folder's only row is
    // hr.ear.
    waitFor("its folder", () -> rowsAfter("renamed", 1).equals(List.of("config.xml")));
    connections.rebind("renamed", provider(domain.resolve("deployments")));
    waitFor("the rebound folder", () -> rowsAfter("renamed", 1).equals(List.of("hr.ear")));
    connections.unbind("renamed");
    waitFor("the removed node to go", () -> !rows().contains("renamed"));
  }

  @Test
  void connectionsOfOtherTypesAreSkipped() throws Exception {
    // A plain Reference of type database, which the roots leave out.
    connections().bind("db", new Reference("database", new StringRefAddr("url", "jdbc:x")));
    assertFalse(roots().contexts_.containsKey("db"));
  }

  @Test
  void importAddsOnlyApplicationServerConnections() throws Exception {
    Path file = dir.resolve("import.properties");
    // One connection of each type; only the appserver one may reach the store and the tree.
    Files.writeString(file, "imported.type=appserver\nimported.url=" + domain + "\nimportdb.type=database\nimportdb.url=jdbc:x\n");
    choose(rightClick("Application Servers"), "Import...");
    chooseFile(file);
    waitFor("the imported node", () -> rows().contains("imported"));
    assertEquals("appserver", load(store).getProperty("imported.type"));
    assertFalse(load(store).containsKey("importdb.type"));
    assertFalse(rows().contains("importdb"));
  }

  @Test
  void exportWritesOnlyApplicationServerConnections() throws Exception {
    Path file = dir.resolve("export.properties");
    choose(rightClick("Application Servers"), "Export...");
    chooseFile(file);
    waitFor("the exported file", () -> Files.exists(file));
    Properties exported = load(file);
    // local comes across with the domain path as its url, while the database connection hr is left
    // out.
    assertEquals("appserver", exported.getProperty("local.type"));
    assertEquals(domain.toString(), exported.getProperty("local.url"));
    assertFalse(exported.containsKey("hr.type"));
  }

  @Test
  void otherExtensionsReachTheConnections() {
    AppServerRoots roots = roots();
    assertTrue(rootNames(roots).contains("local"));
    // lost, whose folder is missing, shows in the tree but is not in the roots' list.
    assertFalse(rootNames(roots).contains("lost"));
    assertEquals("local", roots.getContextByName("local").getConnectionId());
    // The context found by name is among the manageables.
    assertTrue(roots.getManageables().contains(roots.getContextByName("local")));
  }
}
