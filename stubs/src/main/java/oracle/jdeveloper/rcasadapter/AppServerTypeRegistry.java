// Stand-in for the connection wizard's registry of server types: it knows one, the server that a
// domain folder stands in for.
package oracle.jdeveloper.rcasadapter;

import java.util.Set;

import oracle.rc.asadapter.connection.AppServerProvider;

public class AppServerTypeRegistry {
  public static final String FOLDER_SERVER = "Domain folder";
  private static final AppServerTypeRegistry instance_ = new AppServerTypeRegistry();
  private final Set<String> types_ = Set.of(FOLDER_SERVER);

  public static AppServerTypeRegistry getInstance() {
    return instance_;
  }

  /** The provider's server type, or null when the registry does not hold it. */
  public String getType(AppServerProvider provider) {
    return types_.contains(provider.getServerType()) ? provider.getServerType() : null;
  }
}
