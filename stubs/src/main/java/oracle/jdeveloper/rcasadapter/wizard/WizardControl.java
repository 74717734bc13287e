// Stand-in for the connection wizard's control: what the wizard starts from and saves to.
// Operation 1 makes a new connection, 2 edits one.
package oracle.jdeveloper.rcasadapter.wizard;

import oracle.rc.asadapter.connection.AppServerProvider;
import oracle.rc.asadapter.connection.AppServerProviderStore;

public class WizardControl {
  private final int operation_;
  private AppServerProviderStore store_;
  private AppServerProvider provider_;
  private String providerName_;
  private String serverType_;

  WizardControl(int operation) {
    operation_ = operation;
  }

  public int getOperation() {
    return operation_;
  }

  /** The one store the wizard saves to; fixed, the user can't choose another. */
  public void setSingleStore(AppServerProviderStore store, boolean fixed) {
    store_ = store;
  }

  public AppServerProviderStore getStore() {
    return store_;
  }

  public void setAppServerProvider(AppServerProvider provider) {
    provider_ = provider;
  }

  public AppServerProvider getAppServerProvider() {
    return provider_;
  }

  public void setAppServerProviderName(String name) {
    providerName_ = name;
  }

  public String getAppServerProviderName() {
    return providerName_;
  }

  public void setSelectedAppServerType(String serverType) {
    serverType_ = serverType;
  }

  public String getSelectedAppServerType() {
    return serverType_;
  }
}
