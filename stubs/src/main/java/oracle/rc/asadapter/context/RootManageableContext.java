// Stand-in for the application server adapter's root context of a connection: its domain folder.
// It keeps what it has read, the connection's provider included, until invalidateCache().
package oracle.rc.asadapter.context;

import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;

import oracle.rc.asadapter.mgmt.Manageable;

public class RootManageableContext extends AppServerManageableContext {
  private final String connectionId_;
  private final Context store_;
  private List<Manageable> manageables_;

  RootManageableContext(String connectionId, Context store) throws NamingException {
    super(null);
    connectionId_ = connectionId;
    store_ = store;
  }

  public String getName() {
    return connectionId_;
  }

  public String getConnectionId() {
    return connectionId_;
  }

  public synchronized List<Manageable> getManageables() throws NamingException {
    if (manageables_ == null) {
      manageables_ = read(InitialContextFactory.domainFolder(store_, connectionId_));
    }
    return manageables_;
  }

  public synchronized void invalidateCache() {
    manageables_ = null;
  }

  public void close() {
    invalidateCache();
  }
}
