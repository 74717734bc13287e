/*
 * Checks folder and error elements built on CompositeManageable objects. It covers when a folder
 * reads its children, how a failed read becomes an ExceptionElement child, how labels come from an
 * exception's cause chain, and how structure and state events lead to reloads and update messages.
 * The IDE is started first, as in the other tests.
 */
package oracle.jdeveloper.asnav.nodes;

import static oracle.jdeveloper.asnav.IdeHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.NamingException;

import oracle.ide.model.UpdateMessage;
import oracle.rc.asadapter.connection.AsAdapterEvent;
import oracle.rc.asadapter.connection.StateListener;
import oracle.rc.asadapter.connection.StructureChangeEvent;
import oracle.rc.asadapter.connection.StructureListener;
import oracle.rc.asadapter.mgmt.CompositeManageable;
import oracle.rc.asadapter.mgmt.Manageable;
import oracle.rc.asadapter.mgmt.Mutable;
import oracle.rc.asadapter.mgmt.StateEventSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ManageableElementsTest {
  /** A server object that counts its reads, fails while failure is set, and sends events. */
  static class ServerObject implements CompositeManageable, Mutable, StateEventSource {
    final AtomicInteger reads = new AtomicInteger();
    NamingException failure;
    /**
     * Only the last listener added is kept and removal does nothing, which is enough for one
     * folder per server.
     */
    StructureListener structureListener;
    StateListener stateListener;

    public List<Manageable> getManageables() throws NamingException {
      reads.incrementAndGet();
      if (failure != null) {
        throw failure;
      }
      // An empty list, so only the read count shows that a load happened.
      return new ArrayList<>();
    }

    public void addStructureChangeListener(StructureListener listener) {
      structureListener = listener;
    }

    public void removeStructureChangeListener(StructureListener listener) {
    }

    public void addStateChangeListener(StateListener listener) {
      stateListener = listener;
    }

    public void removeStateChangeListener(StateListener listener) {
    }
  }

  @BeforeAll
  static void startIde() throws Exception {
    start();
    showConnections();
  }

  @Test
  void folderLoadsOnceRefreshesOnlyWhenLoadedAndKeepsAFailureAsAChild() {
    ServerObject server = new ServerObject();
    DefaultManageableFolder folder = new DefaultManageableFolder(server);
    // Nothing has been loaded yet, so refresh reads nothing.
    folder.refresh();
    assertEquals(0, server.reads.get());
    folder.getChildrenList();
    folder.getChildrenList();
    // Two calls, one read: the children are kept after the first load.
    assertEquals(1, server.reads.get());
    server.failure = new NamingException("server gone");
    folder.refresh();
    assertEquals(2, server.reads.get());
    // The failed read becomes a single child whose label is the exception's message.
    assertEquals("server gone", folder.getChildrenList().get(0).getShortLabel());
    assertTrue(folder.getChildrenList().get(0) instanceof ExceptionElement);
  }

  @Test
  void exceptionElementLabelsComeFromTheCauseChain() {
    // The top message is blank, so the labels skip to the first cause with text; the tooltip lists
    // that message and each deeper one as HTML list items.
    Exception error = new Exception(" ", new IllegalStateException("inner", new IOException("root")));
    ExceptionElement element = new ExceptionElement(error);
    assertEquals("inner", element.getShortLabel());
    assertEquals("inner", element.getLongLabel());
    assertEquals("<html><ul><li>inner</li><li>root</li></ul></html>", element.getToolTipText());
    // The name given to the two-argument constructor becomes the long label.
    assertEquals("name", new ExceptionElement("name", error).getLongLabel());
  }

  @Test
  void structureEventReloadsAndStateEventSendsContentModified() {
    ServerObject server = new ServerObject();
    DefaultManageableFolder folder = new DefaultManageableFolder(server);
    folder.getChildrenList();
    List<Integer> messages = new ArrayList<>();
    folder.attach((observed, change) -> messages.add(change.getMessageID()));
    server.stateListener.stateChanged(new AsAdapterEvent(server));
    // The message may arrive from another thread, so the test waits for it.
    waitFor("the state message", () -> messages.contains(UpdateMessage.CONTENT_MODIFIED));
    server.structureListener.structureChanged(new StructureChangeEvent(server));
    // Two reads: the first load and the reload after the structure event.
    waitFor("the reload", () -> server.reads.get() == 2);
  }
}
