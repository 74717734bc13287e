package oracle.jdeveloper.asnav.nodes;

import oracle.ide.model.Element;

/**
 * ElementFactory manufactures Elements for model objects (Objects).
 * <p>
 * A subclass for specific Object class can be registered in ElementFactories and used to create
 * Element for a specific type of model object. This allows flexible definition of how the
 * model object is viewed in the MVC tree model.
 * 
 * @see ElementFactories
 */
public interface ElementFactory<T> {

    /**
     * Creates an Element for a model object.
     * 
     * @param o
     *            the model object
     * @param parent
     *            the parent element in the mvc tree
     * @return the new Element that was created
     * @see Element
     */
    public Element create(T o, Element parent);

}
