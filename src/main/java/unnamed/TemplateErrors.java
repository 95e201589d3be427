package unnamed;

import java.util.Arrays;

final class TemplateErrors
{
    private TemplateErrors()
    {
    }

    /**
     * The unchecked error a format call throws: it names the template and the call's parameters.
     */
    static RuntimeException wrap(TemplateException exception, Object[] params, Template compound)
    {
        return new IllegalArgumentException("Template " + compound.getName() + " with " + Arrays.toString(params) + ": " + exception.getMessage(), exception);
    }
}
