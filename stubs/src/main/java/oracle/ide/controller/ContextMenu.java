// Stand-in for the IDE's ContextMenu: the popup for one Context. Items are grouped by section
// weight, lower first, with separators between the groups.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;

/**
 * Each getPopupMenu call builds a new popup from every item added so far, and items added without
 * a section go last under Float.MAX_VALUE.
 */
public class ContextMenu {
  private final Context context_;
  private final TreeMap<Float, List<JMenuItem>> sections_ = new TreeMap<>();

  public ContextMenu(Context context) {
    context_ = context;
  }

  public Context getContext() {
    return context_;
  }

  public JMenuItem createMenuItem(IdeAction action) {
    action.update(context_);
    JMenuItem item = new JMenuItem(action);
    item.putClientProperty(Context.class, context_);
    return item;
  }

  public void add(JMenuItem item, float section) {
    sections_.computeIfAbsent(section, s -> new ArrayList<>()).add(item);
  }

  public void add(JMenuItem item) {
    add(item, Float.MAX_VALUE);
  }

  public JPopupMenu getPopupMenu() {
    JPopupMenu popup = new JPopupMenu();
    for (List<JMenuItem> items : sections_.values()) {
      if (popup.getComponentCount() > 0) {
        popup.addSeparator();
      }
      items.forEach(popup::add);
    }
    return popup;
  }
}
