// Stand-in for the application server adapter's view of a connection context: its application
// server connections.
package oracle.rc.asadapter.connection;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.event.EventContext;
import javax.naming.event.NamespaceChangeListener;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.share.jndi.AdfJndiContext;

public class ContextAdapter {
  private final AdfJndiContext context_;

  public ContextAdapter(AdfJndiContext context) {
    context_ = context;
  }

  public Collection<Map.Entry<String, AppServerProvider>> getAppServerProviders() {
    Map<String, AppServerProvider> providers = new LinkedHashMap<>();
    for (NamingEnumeration<Binding> e = context_.listBindings(""); e.hasMoreElements(); ) {
      Binding binding = e.nextElement();
      if (binding.getObject() instanceof AppServerProvider) {
        providers.put(binding.getName(), (AppServerProvider) binding.getObject());
      }
    }
    return providers.entrySet();
  }

  public void removeAppServerProvider(String name) {
    context_.unbind(name);
  }

  public void save() throws CatalogException {
    RCInstance.write(context_, RCInstance.storeFile());
  }

  public void addContextListener(NamespaceChangeListener listener) {
    context_.addNamingListener("", EventContext.ONELEVEL_SCOPE, listener);
  }
}
