// Stand-in for the IDE's NavigatorWindow: a tree over a root Element and the children of each
// Folder, which follows the elements that are Subjects and offers their context menus.
package oracle.ide.navigator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.Dockable;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.view.View;

/**
 * Builds the tree lazily: the JTree has no model until open(), and each Node reads its element's
 * children on the first getChildCount. Nodes attach to elements that are Subjects. On
 * STRUCTURE_CHANGED a loaded node rereads its children and re-expands the paths that were
 * expanded, while other messages just repaint the node. The context menu's selection puts the
 * clicked element first, and only listeners whose filter is null or matches that element are told.
 */
public class NavigatorWindow implements View, Dockable {
  private final NavigatorManager manager_;
  private final DefaultTreeModel model_ = new DefaultTreeModel(null, true);
  private final Node root_;
  private final JTree tree_ = new JTree((DefaultTreeModel) null);
  private final JToolBar toolbar_ = new JToolBar();
  private final JScrollPane view_ = new JScrollPane(tree_);
  private final JPanel gui_ = new JPanel(new BorderLayout());

  NavigatorWindow(NavigatorManager manager, Element root, boolean showRoot) {
    manager_ = manager;
    root_ = new Node(root);
    tree_.setRootVisible(showRoot);
    tree_.setShowsRootHandles(true);
    tree_.setCellRenderer(new DefaultTreeCellRenderer() {
      public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                    boolean expanded, boolean leaf, int row,
                                                    boolean focused) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focused);
        Element element = ((Node) value).element();
        setText(element.getShortLabel());
        setIcon(element.getIcon());
        setToolTipText(element.getToolTipText());
        return this;
      }
    });
    ToolTipManager.sharedInstance().registerComponent(tree_);
    tree_.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        showContextMenu(e);
      }

      public void mouseReleased(MouseEvent e) {
        showContextMenu(e);
      }
    });
    gui_.add(toolbar_, BorderLayout.NORTH);
    gui_.add(view_, BorderLayout.CENTER);
    toolbar_.setVisible(false);
  }

  /** The tree asks for children only once this is the manager's navigator window. */
  void open() {
    model_.setRoot(root_);
    tree_.setModel(model_);
  }

  void addToolbarToggle(IdeAction toggle) {
    if (toggle != null) {
      toolbar_.add(toggle);
    }
  }

  public NavigatorManager getManager() {
    return manager_;
  }

  public Component getGUI() {
    return gui_;
  }

  public View getViewWithoutDecoration() {
    return () -> view_;
  }

  public void setToolbarVisible(boolean visible) {
    toolbar_.setVisible(visible);
  }

  public ViewId getViewId() {
    return new ViewId(manager_.getViewCategory(), manager_.getDefaultName());
  }

  public String getTitle() {
    return (String) manager_.getShowAction().getValue(IdeAction.NAME);
  }

  private void showContextMenu(MouseEvent e) {
    TreePath path = tree_.getPathForLocation(e.getX(), e.getY());
    if (!e.isPopupTrigger() || path == null) {
      return;
    }
    if (!tree_.isPathSelected(path)) {
      tree_.setSelectionPath(path);
    }
    // The focused element, the one clicked, comes first in the selection.
    TreePath[] paths = tree_.getSelectionPaths();
    Element[] selection = new Element[paths.length];
    selection[0] = ((Node) path.getLastPathComponent()).element();
    // For example, with A, B and C selected and B clicked, the selection becomes [B, A, C].
    for (int i = 0, j = 1; i < paths.length; i++) {
      if (!paths[i].equals(path)) {
        selection[j++] = ((Node) paths[i].getLastPathComponent()).element();
      }
    }
    ContextMenu menu = new ContextMenu(new Context(this, selection));
    for (Map.Entry<ContextMenuListener, Class<?>> entry : manager_.listeners_.entrySet()) {
      if (entry.getValue() == null || entry.getValue().isInstance(selection[0])) {
        entry.getKey().menuWillShow(menu);
      }
    }
    menu.getPopupMenu().show((JComponent) e.getComponent(), e.getX(), e.getY());
  }

  /** A tree node for an element: it reads the element's children when the tree first asks. */
  private class Node extends DefaultMutableTreeNode implements Observer {
    private boolean loaded_;

    Node(Element element) {
      super(element, element.mayHaveChildren());
      if (element instanceof Subject) {
        ((Subject) element).attach(this);
      }
    }

    Element element() {
      return (Element) getUserObject();
    }

    public int getChildCount() {
      if (!loaded_ && getAllowsChildren()) {
        load();
      }
      return super.getChildCount();
    }

    /** Reads the children again; a child element that stays keeps its node, and so its subtree. */
    private void load() {
      loaded_ = true;
      Map<Object, Node> old = new HashMap<>();
      for (int i = 0; i < super.getChildCount(); i++) {
        old.put(((Node) getChildAt(i)).element(), (Node) getChildAt(i));
      }
      removeAllChildren();
      for (Iterator<?> it = element().getChildren(); it.hasNext(); ) {
        Element child = (Element) it.next();
        Node node = old.remove(child);
        add(node != null ? node : new Node(child));
      }
      old.values().forEach(Node::release);
    }

    private void release() {
      if (element() instanceof Subject) {
        ((Subject) element()).detach(this);
      }
      for (int i = 0; i < super.getChildCount(); i++) {
        ((Node) getChildAt(i)).release();
      }
    }

    public void update(Object observed, UpdateMessage change) {
      SwingUtilities.invokeLater(() -> {
        // A node that load has dropped from the tree may still get a queued update; this check
        // makes it ignore that update.
        if (getRoot() != model_.getRoot()) {
          return;
        }
        if (change.getMessageID() == UpdateMessage.STRUCTURE_CHANGED) {
          if (loaded_) {
            Enumeration<TreePath> expanded = tree_.getExpandedDescendants(new TreePath(getPath()));
            load();
            model_.nodeStructureChanged(this);
            while (expanded != null && expanded.hasMoreElements()) {
              TreePath path = expanded.nextElement();
              if (((Node) path.getLastPathComponent()).getRoot() == model_.getRoot()) {
                tree_.expandPath(path);
              }
            }
          }
        } else {
          model_.nodeChanged(this);
        }
      });
    }
  }
}
