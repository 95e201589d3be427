/*
 * Renders a template tree by passing the template to a handler built from the call's parameters:
 * format casts the result to a String and formatList to a list of templates. Both go through
 * invokeHandler, which turns a TemplateException into the error that TemplateErrors.wrap builds
 * from the exception, the parameters and a compound text made from the template. Subclasses supply
 * the root, name, params and children.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class Template {
    public abstract TemplateNode getRoot();

    public abstract String getName();

    public abstract Map<?, ?> getParams();

    public abstract List<Template> getChildren();

    public final String format(Object... parameters) {
        return (String)this.invokeHandler(HandlerFactory.createTextHandler(parameters), this, parameters);
    }

    public final List<Template> formatList(Object... parameters) {
        return (List)this.invokeHandler(HandlerFactory.createListHandler(parameters), this, parameters);
    }

    private Object invokeHandler(TemplateHandler handler, Template template, Object[] parameters) {
        try {
            return handler.handle(template);
        } catch (TemplateException exception) {
            throw TemplateErrors.wrap(exception, parameters, TextFactory.createCompound(template));
        }
    }
}
