// Stand-in for the application server adapter's provider store: where a wizard saves a provider.
package oracle.rc.asadapter.connection;

import javax.naming.NamingException;

public interface AppServerProviderStore {
  String getLabel();

  void save(String name, AppServerProvider provider) throws NamingException;
}
