// Stand-in for the application server adapter's StateListener.
package oracle.rc.asadapter.connection;

public interface StateListener {
  void stateChanged(AsAdapterEvent event);
}
