package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes the handlers of Template.format and formatList. In a pattern {n} stands for the n-th
 * parameter of the call and {{ for a plain brace.
 */
final class HandlerFactory
{
    private HandlerFactory()
    {
    }

    /**
     * Gives the whole text: a part's filled pattern, or a compound's children one after another.
     */
    static TemplateHandler createTextHandler(final Object[] params)
    {
        return new TemplateHandler()
        {
            @Override
            public Object handle(Template template) throws TemplateException
            {
                return text(template, params);
            }
        };
    }

    /**
     * Gives one filled part per child of a compound (a part alone gives itself, filled). Braces in
     * the filled text are doubled, so each part formats to that text again.
     */
    static TemplateHandler createListHandler(final Object[] params)
    {
        return new TemplateHandler()
        {
            @Override
            public Object handle(Template template) throws TemplateException
            {
                List<Template> children = template.getChildren().isEmpty() ? Collections.singletonList(template) : template.getChildren();
                List<Template> parts = new ArrayList<Template>();
                for (Template child : children)
                {
                    parts.add(new Part(child.getName(), text(child, params).replace("{", "{{")));
                }
                return new IterableArrayList(parts);
            }
        };
    }

    private static String text(Template template, Object[] params) throws TemplateException
    {
        String pattern = template.getRoot().getPattern();
        if (pattern == null)
        {
            StringBuilder builder = new StringBuilder();
            for (Template child : template.getChildren())
            {
                builder.append(text(child, params));
            }
            return builder.toString();
        }

        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < pattern.length())
        {
            char c = pattern.charAt(i);
            if (c == '{' && i + 1 < pattern.length() && pattern.charAt(i + 1) == '{')
            {
                builder.append('{');
                i += 2;
            }
            else if (c == '{')
            {
                int end = pattern.indexOf('}', i);
                if (end < 0)
                {
                    throw new TemplateException("unclosed { at " + i);
                }
                builder.append(lookup(pattern.substring(i + 1, end), params));
                i = end + 1;
            }
            else
            {
                builder.append(c);
                ++i;
            }
        }
        return builder.toString();
    }

    private static Object lookup(String key, Object[] params) throws TemplateException
    {
        try
        {
            int index = Integer.parseInt(key);
            if (params != null && index >= 0 && index < params.length)
            {
                return params[index];
            }
        }
        catch (NumberFormatException e)
        {
        }
        throw new TemplateException("no parameter {" + key + "}");
    }
}
