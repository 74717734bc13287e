// Stand-in for the resource catalog's context: the IDE's Resource Palette, over the one
// connection store.
package oracle.jdeveloper.rescat2.nodes;

import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.share.jndi.AdfJndiContext;

public class RescatContext {
  private static final RescatContext instance_ = new RescatContext();
  private final RCSession session_ = new RCSession();

  public static RescatContext getInstance() {
    return instance_;
  }

  public RCSession getRcSession() {
    return session_;
  }

  public AdfJndiContext getConnectionContext() throws CatalogException {
    return session_.getRCInstance().getConnectionContext();
  }

  public String toString() {
    return "Resource Palette";
  }
}
