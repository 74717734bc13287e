// Stand-in for the application server adapter's provider: one application server connection, its
// server type and the URL of its domain folder (a path, or a file: URL).
package oracle.rc.asadapter.connection;

public class AppServerProvider {
  private final String serverType_;
  private final String url_;

  public AppServerProvider(String serverType, String url) {
    serverType_ = serverType;
    url_ = url;
  }

  public String getServerType() {
    return serverType_;
  }

  public String getUrl() {
    return url_;
  }
}
