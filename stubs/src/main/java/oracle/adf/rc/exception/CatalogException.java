// Stand-in for the resource catalog's CatalogException: the connection store can't be read or
// written.
package oracle.adf.rc.exception;

import javax.naming.NamingException;

public class CatalogException extends NamingException {
  public CatalogException(String message, Throwable cause) {
    super(message);
    setRootCause(cause);
  }

  public void printErrorMessage() {
    System.err.println(getMessage());
  }
}
