/*
 * Leaf tree node that displays a Throwable. Its labels, tooltip and icon use the values passed in
 * when they are non-blank, and otherwise derive from the exception. The short label is the first
 * non-blank message found walking down the cause chain. The tooltip is an HTML list of the
 * messages of the causes beneath the wrapped exception.
 */
package oracle.jdeveloper.asnav.nodes;

import java.util.ArrayList;

import javax.swing.Icon;

import oracle.ide.model.DefaultElement;
import oracle.javatools.icons.OracleIcons;

public class ExceptionElement extends DefaultElement {
    final String shortLabel_;
    final String longLabel_;
    final String toolTip_;
    final Icon icon_;
    final Throwable cause_;

    /**
     * Uses name for both labels, so only the tooltip and icon fall back to the exception.
     */
    public ExceptionElement(String name, Throwable error) {
        this(name, name, null, null, error);
    }
    
    public ExceptionElement(Throwable error) {
        this(null, null, null, null, error);
    }

    public ExceptionElement(String shortLabel, String longLabel, String toolTip, Icon icon,
                            Throwable error) {
        // Checked only when assertions are enabled.
        assert error != null;
        this.shortLabel_ = shortLabel;
        this.longLabel_ = longLabel;
        this.toolTip_ = toolTip;
        this.icon_ = icon;
        this.cause_ = error;
    }

    @Override
    public String getShortLabel() {
        if (isEmpty(shortLabel_)) {
            return unwrappedMessage(cause_);
        } else {
            return shortLabel_;
        }
    }

    public String getLongLabel() {
        return isEmpty(longLabel_) ? getShortLabel() : longLabel_;
    }

    private boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
    
    /**
     * A RuntimeException with a null message wrapping an IOException with the message "refused"
     * yields "refused". A chain with no non-blank message yields "No message", and a
     * self-referencing cause ends the walk.
     */
    private String unwrappedMessage(Throwable cause) {
        if (cause == null) {
            return "No message";
        }
        if (!isEmpty(cause.getMessage())) {
            return cause.getMessage();
        }
        return unwrappedMessage(cause.getCause() == cause ? null : cause.getCause());
    }

    @Override
    public Object getData() {
        return getCause();
    }

    public Throwable getCause() {
        return cause_;
    }

    @Override
    public Icon getIcon() {
        if (icon_ == null) {
            return OracleIcons.getIcon("exception.png");
        } else {
            return icon_;
        }
    }

    @Override
    public String getToolTipText() {
        if (!isEmpty(toolTip_)) {
            return toolTip_;
        }

        StringBuilder strb = new StringBuilder();
        
        strb.append("<html><ul>");
        ArrayList<String> errors = collectErrors(cause_.getCause(), new ArrayList<String>());
        for (String error : errors) {
            strb.append("<li>");
            // Escapes & first, so the &lt; and &gt; entities inserted next are not escaped again;
            // messages then show as text rather than HTML.
            strb.append(error.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
            strb.append("</li>");
        }
        strb.append("</ul></html>");
        return strb.toString();
    }

    @Override
    public boolean mayHaveChildren() {
        return false;
    }

    private ArrayList<String> collectErrors(Throwable cause, ArrayList<String> list) {
        if (cause == null) {
            return list;
        }
        if (!isEmpty(cause.getMessage())) {
            list.add(cause.getMessage());
        }
        // Stops on an exception that is its own cause, which would otherwise recurse without end.
        if (cause == cause.getCause()) {
            return list;
        }

        return collectErrors(cause.getCause(), list);
    }

}
