// Stand-in for the application server adapter's context factory: an application server is stood
// in for by its domain folder on disk.
package oracle.rc.asadapter.context;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

import oracle.rc.asadapter.connection.AppServerProvider;

public class InitialContextFactory implements javax.naming.spi.InitialContextFactory {
  public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
    EnvironmentConstants env = EnvironmentConstants.getInstance(environment);
    domainFolder(env.getConnectionContext(), env.getConnectionId());
    return new RootManageableContext(env.getConnectionId(), env.getConnectionContext());
  }

  /** The domain folder of the connection bound under that id in the store. */
  static File domainFolder(Context store, String connectionId) throws NamingException {
    String url = ((AppServerProvider) store.lookup(connectionId)).getUrl();
    File folder = url.startsWith("file:") ? new File(URI.create(url)) : new File(url).getAbsoluteFile();
    if (!folder.isDirectory()) {
      NamingException failure = new NamingException("No domain folder " + folder);
      failure.setRootCause(new FileNotFoundException(folder.toString()));
      throw failure;
    }
    return folder;
  }
}
