/*
 * Folder node for an AppServerManageableContext: it narrows getManageable to that type by a cast
 * and labels itself with the context's name, while child loading is inherited.
 */
package oracle.jdeveloper.asnav.nodes;

import oracle.rc.asadapter.context.AppServerManageableContext;

public class AppServerManageableFolder extends DefaultManageableFolder {
    public AppServerManageableFolder(AppServerManageableContext ctx) {
        super(ctx);
    }

    @Override
    public AppServerManageableContext getManageable() {
        return (AppServerManageableContext)super.getManageable();
    }

    @Override
    public String getShortLabel() {
        return getManageable().getName();
    }
}
