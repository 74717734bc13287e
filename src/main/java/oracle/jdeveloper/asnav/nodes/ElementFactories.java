package oracle.jdeveloper.asnav.nodes;

import java.util.ArrayList;
import java.util.Stack;

import oracle.ide.model.Element;

/**
 * ElementFactories implements a collection of ElementFactory objects registered for
 * specific model object (Object) types. For a new model object a factory appropriate by the type
 * is taken out of the factories and it is asked to create an Element for the Object.
 * <p>
 * No constructors are available. To obtain a singleton instance use ElementFactories.getInstance().
 * 
 * @see ElementFactory
 */
public class ElementFactories {
    private ElementFactories() {
    }

    /**
     * Created on first use. The method is synchronized so concurrent first calls share one
     * instance.
     */
    public static synchronized ElementFactories getInstance() {
        if (instance_ == null) {
            instance_ = new ElementFactories();
        }
        return instance_;
    }

    /**
     * Pairs a model class with a factory class. The factory is instantiated anew, through its
     * no-argument constructor, on every create call.
     */
    static class Registration {
        Class recognizedClass;
        Class factory;

        Registration(Class recognizedClass, Class factory) {
            this.recognizedClass = recognizedClass;
            this.factory = factory;
        }
    }

    /**
     * Register an Element factory for specific class.
     * 
     * @param recognizedClass
     *            model object class
     * @param factory
     *            subclass of class ElementFactory
     */
    public void register(Class recognizedClass, Class factory) {
        synchronized (factories_) {
            factories_.add(new Registration(recognizedClass, factory));
        }
    }

    /**
     * Removes a factory created for a specific class. If more than one factories are registered
     * for the same class last one will be removed.
     * 
     * @param recognizedClass
     *            model object class
     * @param factory
     *            subclass of class ElementFactory
     * @return true if the specific combination ( recognizedClass, factory ) is registered
     */
    public boolean unregister(Class recognizedClass, Class factory) {
        synchronized (factories_) {
            // Scans from the end so the latest matching registration is removed. Both classes are
            // compared by identity.
            for (int i = factories_.size() - 1; i >= 0; i--) {
                Registration entry = factories_.get(i);
                if (entry.recognizedClass == recognizedClass && entry.factory == factory) {
                    factories_.remove(i);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Creates an Element for a model object.
     * 
     * @param <T>
     * @param o
     *            the model object
     * @param parent
     *            the parent element in the mvc tree
     * @return the new Element that was created
     */
    public <T> Element create(T o, Element parent) {

        // Ordered so the most specific matching registered class is on top of the stack.
        Stack<Registration> best = new Stack<Registration>();
        Element element = null;

        // Find the most specific factory.
        synchronized (factories_) {
            // o must not be null.
            Class oc = o.getClass();
            for (Registration entry : factories_) {
                if (entry.recognizedClass.isAssignableFrom(oc)) {
                    insert(oc, entry, best);
                }
            }
            // Tries factories from most to least specific. A factory that returns null or
            // cannot be instantiated falls through to the next one. The result is null when
            // nothing matches.
            while ((element == null) && (!best.isEmpty())) {
                Registration entry;
                try {
                    entry = best.pop();
                    @SuppressWarnings("unchecked")
                    ElementFactory<T> factory = (ElementFactory<T>) entry.factory.newInstance();
                    element = factory.create(o, parent);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return element;
    }

    /**
     * Keeps subclasses above their superclasses. Entries whose class is not a supertype of current
     * are popped, current is placed, and the entries are pushed back. Example: [Object,
     * Manageable] plus String gives [Object, String, Manageable].
     */
    private static void insert(Class oc, Registration current, Stack<Registration> stack) {
        if (stack.isEmpty()) {
            stack.push(current);
        }
        else {
            Registration top = stack.peek();
            if (top.recognizedClass.isAssignableFrom(current.recognizedClass)) {
                stack.push(current);
            }
            else {
                Registration temp = stack.pop();
                insert(oc, current, stack);
                stack.push(temp);
            }
        }
    }

    private ArrayList<Registration> factories_ = new ArrayList<Registration>();
    private static ElementFactories instance_ = null;
}
