package unnamed;

/**
 * A pattern names a parameter that the call and the template do not have, or is not closed.
 */
public class TemplateException extends Exception
{
    private static final long serialVersionUID = 1L;

    public TemplateException(String message)
    {
        super(message);
    }
}
