// Stand-in for the application server adapter's context of a server object: a folder of the
// domain, whose sub-folders and files are its objects, read anew at each call, in name order.
package oracle.rc.asadapter.context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.rc.asadapter.mgmt.CompositeManageable;
import oracle.rc.asadapter.mgmt.Manageable;

public class AppServerManageableContext extends InitialContext implements CompositeManageable {
  private final File folder_;

  public AppServerManageableContext(File folder) throws NamingException {
    super(true);
    folder_ = folder;
  }

  public String getName() {
    return folder_.getName();
  }

  public List<Manageable> getManageables() throws NamingException {
    return read(folder_);
  }

  protected List<Manageable> read(File folder) throws NamingException {
    List<Manageable> manageables = new ArrayList<>();
    try (Stream<Path> paths = Files.list(folder.toPath()).sorted()) {
      for (Path path : (Iterable<Path>) paths::iterator) {
        String name = path.getFileName().toString();
        manageables.add(Files.isDirectory(path) ? new AppServerManageableContext(path.toFile())
                                                : new Manageable() {
                                                    public String toString() {
                                                      return name;
                                                    }
                                                  });
      }
    } catch (IOException e) {
      NamingException failure = new NamingException("Cannot read " + folder.getName());
      failure.setRootCause(e);
      throw failure;
    }
    return manageables;
  }
}
