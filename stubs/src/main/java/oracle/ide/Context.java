// Stand-in for the IDE's Context: the view a command comes from, its selection (the first
// element is the focused one) and named properties.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.view.View;

public class Context {
  private final View view_;
  private final Element[] selection_;
  private final Map<String, Object> properties_ = new HashMap<>();

  public Context(View view, Element... selection) {
    view_ = view;
    selection_ = selection;
  }

  public View getView() {
    return view_;
  }

  public Element getElement() {
    return selection_.length > 0 ? selection_[0] : null;
  }

  public Element[] getSelection() {
    return selection_;
  }

  public Object getProperty(String name) {
    return properties_.get(name);
  }

  public void setProperty(String name, Object value) {
    properties_.put(name, value);
  }
}
