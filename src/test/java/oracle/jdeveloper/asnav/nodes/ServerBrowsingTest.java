/*
 * Browses connection nodes against the temporary domain folder: expanding into folders, refreshing
 * a connection and the root, refreshing while connections change on another thread, and showing
 * failures as error nodes and in the error dialog. Tests add their own connections to the shared
 * store and leave them there.
 */
package oracle.jdeveloper.asnav.nodes;

import static oracle.jdeveloper.asnav.IdeHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JTextArea;

import oracle.jdeveloper.asnav.model.AppServerRoot;
import oracle.jdeveloper.asnav.model.AppServerRoots;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerBrowsingTest {
  @BeforeAll
  static void startIde() throws Exception {
    start();
    showConnections();
  }

  @Test
  void connectionNodeExpandsIntoItsDomainFolder() {
    // Expanding and reading in one event-thread block sees the placeholder before the load can
    // finish.
    onEdt(() -> {
      expand("local");
      assertEquals(List.of("Loading..."), rowsAfter("local", 1));
    });
    waitFor("the domain folder", () -> rowsAfter("local", 3).equals(List.of("config.xml", "deployments", "servers")));
    expand("deployments");
    waitFor("the deployments", () -> rowsAfter("deployments", 1).equals(List.of("hr.ear")));
    // A file leaf reports no children.
    assertFalse(element("hr.ear").mayHaveChildren());
  }

  @Test
  void refreshRereadsTheDomainFolderAndTheStore() throws Exception {
    Path folder = Files.createDirectories(dir.resolve("refreshed"));
    Files.writeString(folder.resolve("old.txt"), "");
    connections().bind("refreshed", provider(folder));
    waitFor("the connection", () -> rows().contains("refreshed"));
    expand("refreshed");
    waitFor("its folder", () -> rowsAfter("refreshed", 1).equals(List.of("old.txt")));
    Files.delete(folder.resolve("old.txt"));
    Files.writeString(folder.resolve("new.txt"), "");
    // Refresh on the connection rereads its folder, so the deleted file goes and the new one
    // appears.
    choose(rightClick("refreshed"), "Refresh");
    waitFor("the folder as it is now", () -> rowsAfter("refreshed", 1).equals(List.of("new.txt")));

    connections().bind("late", provider(dir.resolve("late")));
    // Its folder does not exist yet, so the connection shows as an error node.
    waitFor("the connection without a folder", () -> element("late") instanceof ExceptionElement);
    Files.createDirectories(dir.resolve("late"));
    // Taken before the root Refresh, which puts new nodes in place of the connection nodes.
    AppServerRoot replaced = (AppServerRoot) element("refreshed");
    choose(rightClick("Application Servers"), "Refresh");
    waitFor("the connection with its folder", () -> element("late") instanceof AppServerRoot);
    // The node that the Refresh replaced no longer follows its connection.
    connections().rebind("refreshed", provider(dir.resolve("late")));
    // It still holds its one child, new.txt, although the connection now names the empty late
    // folder.
    assertEquals(1, replaced.size());
  }

  @Test
  void refreshWhileConnectionsComeAndGoNeitherHangsNorFails() {
    AppServerRoots roots = roots();
    // 300 bind and unbind pairs run on a pool thread while this thread refreshes and reads the
    // roots in a loop.
    CompletableFuture<Void> store = CompletableFuture.runAsync(() -> {
      for (int i = 0; i < 300; i++) {
        try {
          connections().bind("busy" + i, provider(domain));
          connections().unbind("busy" + i);
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
      }
    });
    // The timeout is preemptive, so a deadlock fails the test after 30 seconds instead of halting
    // the run; join rethrows any failure of the store thread.
    assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
      while (!store.isDone()) {
        roots.refresh();
        roots.getAppServerRootList();
      }
      store.join();
    });
  }

  @Test
  void failuresShowAsErrorNodes() throws Exception {
    // lost's folder was never created.
    assertTrue(element("lost") instanceof ExceptionElement);
    Path folder = Files.createDirectories(dir.resolve("vanishing/sub"));
    connections().bind("vanishing", provider(folder.getParent()));
    waitFor("the connection", () -> rows().contains("vanishing"));
    expand("vanishing");
    waitFor("its folder", () -> rowsAfter("vanishing", 1).equals(List.of("sub")));
    // sub is listed but deleted before it is expanded, so its read fails.
    Files.delete(folder);
    expand("sub");
    waitFor("the error node", () -> rowsAfter("sub", 1).equals(List.of("Cannot read sub")));
    // The tooltip lists the path of the missing folder.
    assertEquals("<html><ul><li>" + folder + "</li></ul></html>", element("Cannot read sub").getToolTipText());
  }

  @Test
  void showExceptionOpensTheErrorDialog() {
    choose(rightClick("lost"), "Show exception");
    JDialog shown = dialog();
    assertEquals("Application Server Error", shown.getTitle());
    // The dialog's text names lost's missing domain folder.
    assertTrue(find(shown, JTextArea.class).get(0).getText().contains("No domain folder " + dir.resolve("missing")));
    press(shown, "OK");
  }
}
