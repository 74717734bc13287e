// Stand-in for the IDE's Folder: an Element with children.
package oracle.ide.model;

public interface Folder extends Element {
}
