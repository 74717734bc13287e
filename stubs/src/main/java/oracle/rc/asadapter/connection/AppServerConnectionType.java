// Stand-in for the application server adapter's connection type: "appserver" in the store.
package oracle.rc.asadapter.connection;

import oracle.adf.share.connection.ConnectionType;

public class AppServerConnectionType implements ConnectionType {
  public static final String TYPE = "appserver";

  public static boolean instanceOf(String className) {
    return AppServerProvider.class.getName().equals(className);
  }

  public String getTypeName() {
    return TYPE;
  }
}
