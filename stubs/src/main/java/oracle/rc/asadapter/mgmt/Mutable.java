// Stand-in for the application server adapter's Mutable: an object whose structure can change.
package oracle.rc.asadapter.mgmt;

import oracle.rc.asadapter.connection.StructureListener;

public interface Mutable {
  void addStructureChangeListener(StructureListener listener);

  void removeStructureChangeListener(StructureListener listener);
}
