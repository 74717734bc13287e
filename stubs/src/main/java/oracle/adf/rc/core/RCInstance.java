// Stand-in for the resource catalog's instance: the IDE's connection store. The store is one
// file, named by the system property rescat.connections (default connections.properties), of
// Java properties, two keys a connection: NAME.type ("appserver", or another type such as
// "database") and NAME.url. A missing file is an empty store; the first save writes it.
package oracle.adf.rc.core;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Properties;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.jdeveloper.rcasadapter.AppServerTypeRegistry;
import oracle.rc.asadapter.connection.AppServerConnectionType;
import oracle.rc.asadapter.connection.AppServerProvider;

public class RCInstance {
  private AdfJndiContext context_;

  /** The store, read from its file on first use. */
  public synchronized AdfJndiContext getConnectionContext() throws CatalogException {
    if (context_ == null) {
      context_ = read(storeFile());
    }
    return context_;
  }

  public static File storeFile() {
    return new File(System.getProperty("rescat.connections", "connections.properties"));
  }

  /** Application server connections become AppServerProviders, the others References. */
  public static AdfJndiContext read(File file) throws CatalogException {
    Properties store = new Properties();
    try {
      if (file.exists()) {
        try (Reader in = Files.newBufferedReader(file.toPath())) {
          store.load(in);
        }
      }
      AdfJndiContext context = new AdfJndiContext();
      for (String key : store.stringPropertyNames()) {
        if (key.endsWith(".type")) {
          String name = key.substring(0, key.length() - ".type".length());
          String type = store.getProperty(key);
          String url = store.getProperty(name + ".url");
          context.bind(name, AppServerConnectionType.TYPE.equals(type)
              ? new AppServerProvider(AppServerTypeRegistry.FOLDER_SERVER, url)
              : new Reference(type, new StringRefAddr("url", url)));
        }
      }
      return context;
    } catch (IOException | NamingException e) {
      throw new CatalogException("Cannot read the connection store " + file, e);
    }
  }

  public static void write(AdfJndiContext context, File file) throws CatalogException {
    Properties store = new Properties();
    for (NamingEnumeration<Binding> e = context.listBindings(""); e.hasMoreElements(); ) {
      Binding binding = e.nextElement();
      Object connection = binding.getObject();
      store.setProperty(binding.getName() + ".type", typeOf(connection));
      store.setProperty(binding.getName() + ".url", connection instanceof AppServerProvider
          ? ((AppServerProvider) connection).getUrl()
          : (String) ((Reference) connection).get("url").getContent());
    }
    try (Writer out = Files.newBufferedWriter(file.toPath())) {
      store.store(out, null);
    } catch (IOException e) {
      throw new CatalogException("Cannot write the connection store " + file, e);
    }
  }

  /** The word that names the connection's type in the store file. */
  public static String typeOf(Object connection) {
    return connection instanceof Reference ? ((Reference) connection).getClassName()
                                           : AppServerConnectionType.TYPE;
  }
}
