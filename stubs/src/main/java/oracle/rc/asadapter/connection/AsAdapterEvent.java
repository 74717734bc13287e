// Stand-in for the application server adapter's event.
package oracle.rc.asadapter.connection;

import java.util.EventObject;

public class AsAdapterEvent extends EventObject {
  public AsAdapterEvent(Object source) {
    super(source);
  }
}
