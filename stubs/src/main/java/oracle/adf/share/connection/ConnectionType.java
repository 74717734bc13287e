// Stand-in for ADF's ConnectionType: a type of connection, by the word that names it in the
// connection store.
package oracle.adf.share.connection;

public interface ConnectionType {
  String getTypeName();
}
