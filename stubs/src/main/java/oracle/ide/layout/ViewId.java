// Stand-in for the IDE's ViewId: names a window by its category and name.
package oracle.ide.layout;

public record ViewId(String type, String name) {
}
