package unnamed;

/**
 * One way of formatting a template (see HandlerFactory).
 */
public interface TemplateHandler
{
    Object handle(Template template) throws TemplateException;
}
