// Stand-in for the application server adapter's StateEventSource: an object whose state can change.
package oracle.rc.asadapter.mgmt;

import oracle.rc.asadapter.connection.StateListener;

public interface StateEventSource {
  void addStateChangeListener(StateListener listener);

  void removeStateChangeListener(StateListener listener);
}
