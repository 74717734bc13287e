// Stand-in for the resource catalog's session: it has one instance, the IDE's connection store.
package oracle.adf.rc.core;

public class RCSession {
  private final RCInstance instance_ = new RCInstance();

  public RCInstance getRCInstance() {
    return instance_;
  }
}
