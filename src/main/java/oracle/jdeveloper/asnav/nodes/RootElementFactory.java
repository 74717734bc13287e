/*
 * Element factory for Manageables that picks the node type by testing the object's class in a
 * fixed order and returns null when no test matches. Order matters because a class can pass
 * several of the tests.
 */
package oracle.jdeveloper.asnav.nodes;

import oracle.ide.model.Element;
import oracle.jdeveloper.asnav.model.AppServerRoot;
import oracle.jdeveloper.asnav.model.AppServerRoots;
import oracle.rc.asadapter.context.AppServerManageableContext;
import oracle.rc.asadapter.context.RootManageableContext;
import oracle.rc.asadapter.mgmt.CompositeManageable;
import oracle.rc.asadapter.mgmt.Manageable;

public class RootElementFactory implements ElementFactory<Manageable> {

    public Element create(Manageable m, Element parent) {

        Class mc = m.getClass();

        // Root contexts become AppServerRoot only under an AppServerRoots parent; anywhere else
        // they fall through to the later checks.
        if (RootManageableContext.class.isAssignableFrom(mc) && 
            AppServerRoots.class.isAssignableFrom(parent.getClass()) ) {
            // Handle creation of the root for a node:
            return new AppServerRoot((RootManageableContext)m, (AppServerRoots)parent);
        }
        else if (AppServerManageableContext.class.isAssignableFrom(mc)) {
            // Tested before CompositeManageable, to which AppServerManageableContext is assignable
            // because AppServerManageableFolder passes it to DefaultManageableFolder's
            // constructor. Reversing the order would build plain folders without the name label.
            AppServerManageableContext ctx = (AppServerManageableContext)m;
            return new AppServerManageableFolder(ctx);
        }
        else if (Element.class.isAssignableFrom(mc)) {
            // If passed a DefaultElement, just pass that back
            return (Element)m;
        }
        else if (CompositeManageable.class.isAssignableFrom(mc)) {
            CompositeManageable cm = (CompositeManageable)m;
            return new DefaultManageableFolder(cm);
        }
        else if (Manageable.class.isAssignableFrom(mc)) {
            return new DefaultManageableElement(m);
        }

        return null;
    }

}
