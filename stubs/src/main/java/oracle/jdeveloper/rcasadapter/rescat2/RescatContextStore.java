// Stand-in for the connection wizard's store over a resource catalog context: saving binds the
// provider under its name (rebinds it under a bound one) and writes the store file.
package oracle.jdeveloper.rcasadapter.rescat2;

import javax.naming.NamingException;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.rc.asadapter.connection.AppServerProvider;
import oracle.rc.asadapter.connection.AppServerProviderStore;

public class RescatContextStore implements AppServerProviderStore {
  private final RescatContext context_;
  private final String label_;

  public RescatContextStore(RescatContext context, String label) {
    context_ = context;
    label_ = label;
  }

  public String getLabel() {
    return label_.replace("&", "");
  }

  public void save(String name, AppServerProvider provider) throws NamingException {
    AdfJndiContext store = context_.getConnectionContext();
    store.rebind(name, provider);
    RCInstance.write(store, RCInstance.storeFile());
  }
}
