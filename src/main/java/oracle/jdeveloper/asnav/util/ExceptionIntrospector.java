/*
 * Adds a "Show exception" item to context menus opened on an ExceptionElement and handles that
 * action. Construction registers a shared IDE command ID and action, with this object as its
 * controller. update enables the action only when exactly one item is selected. handleEvent opens
 * the IDE exception dialog with the element's cause and short label.
 */
package oracle.jdeveloper.asnav.util;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.asnav.nodes.ExceptionElement;
import oracle.jdeveloper.asnav.res.AsNavArb;

public class ExceptionIntrospector implements ContextMenuListener, Controller {

    final int cmdId;

    /**
     * The action bound to cmdId, added to menus as is so the IDE controller calls reach this
     * object.
     */
    final IdeAction showStack;

    /**
     * findOrCreateCmdID returns the existing ID when the name is already registered, so repeat
     * construction reuses the same command.
     */
    public ExceptionIntrospector() {
        cmdId = Ide.findOrCreateCmdID("asnav-show-exception");
        showStack = IdeAction.get(cmdId, "Show exception", 0);
        showStack.addController(this);
    }

    /**
     * Leaves menus for other element types unchanged.
     */
    public void menuWillShow(ContextMenu contextMenu) {
        Context ctx = contextMenu.getContext();
        if (! (ctx.getElement() instanceof ExceptionElement))
            return;

        contextMenu.add(contextMenu.createMenuItem(showStack)); 
    }

    public void menuWillHide(ContextMenu contextMenu) {}

    public boolean handleDefaultAction(Context context) { return false; }

    /**
     * Casts without checking. It relies on the action appearing only in menus whose element is an
     * ExceptionElement.
     */
    public boolean handleEvent(IdeAction action, Context context) {
        ExceptionElement ee = (ExceptionElement)context.getElement();
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                            ee.getCause(),
                                            AsNavArb.get(AsNavArb.EXCEPTION_DIALOG_SHOWEXCEPTION_TITLE),
                                            ee.getShortLabel(),
                                            null);
        return true;
    }

    /**
     * Returning false for other elements leaves the action's state to other controllers.
     */
    public boolean update(IdeAction action, Context context) {
        Element element = context.getElement();
        if (element instanceof ExceptionElement) {
            action.setEnabled(context.getSelection().length == 1);
            return true;
        } else {
            return false;
        }
    }

}
