/*
 * Lists the key bindings flagged as mod bindings in a two-column grid and lets the player rebind
 * any of them. Clicking a binding button arms it by storing its id in buttonId; the next key press
 * in keyTyped assigns that key and disarms it. Button j stands for the j-th mod binding, and its
 * binding index is keyBindingsVanilla + j, so the mod bindings must follow the vanilla ones in the
 * same order.
 */
package unnamed;

public class ModControlsScreen extends GuiScreen
{
    private GuiScreen parentScreen;
    protected String screenTitle;
    private GameSettings options;
    /**
     * Id of the button waiting for a key, or -1 when none is armed.
     */
    private int buttonId;

    public ModControlsScreen(GuiScreen parent, GameSettings settings)
    {
        screenTitle = "Mod Controls";
        buttonId = -1;
        parentScreen = parent;
        options = settings;
    }

    private int getLeftColumnX()
    {
        return width / 2 - 155;
    }

    @Override
    public void initGui()
    {
    	Translator txtr = Translator.getInstance();
    	
        int left = getLeftColumnX();
        int j=0;
        for(int k = 0; k < options.keyBindings.length; k++)
        {
            if(options.keyBindings[k].mod==false)
            {
            	continue;
            }
            // Grid slot j goes to column j%2 (160 px apart) and row j>>1 (24 px apart); for
            // example j=3 gives column 1, row 1. Ids run 0, 1, 2 in list order, which the other
            // methods rely on.
            buttonList.add(new OptionButton(j, left + (j%2)*160, height / 6 + 24 * (j >> 1) - 14, 70, 20, options.getKeyBindingText(k)));
            j++;
        }
        
        buttonList.add(new GuiButton(200, width / 2 - 100, height / 6 + 168, txtr.translateKey("gui.done")));
        screenTitle = txtr.translateKey("controls.titlemod");
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        // Every binding label is reset first, so a button armed earlier loses its arrow marker
        // when another one is clicked.
        int j=0;
        for(int i = 0; i < options.keyBindings.length; i++)
        {
            if(options.keyBindings[i].mod==false)
            {
            	continue;
            }
            // Relies on the binding buttons being the first entries in buttonList.
            buttonList.get(j).displayString = options.getKeyBindingText(i);
            j++;
        }

        if(button.id == 200)
        {
        	mc.displayGuiScreen(parentScreen);
        } else
        {
            buttonId = button.id;
            // The arrows show which button the next key press will rebind.
            button.displayString = "> " + options.getKeyBindingText(options.keyBindingsVanilla + button.id) + " <";
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        // While a button is armed, every key, Escape included, becomes the new binding instead of
        // reaching the base handler.
        if(buttonId >= 0)
        {
            options.setKeyBinding(options.keyBindingsVanilla + buttonId, keyCode);
            buttonList.get(buttonId).displayString = options.getKeyBindingText(options.keyBindingsVanilla + buttonId);
            // Disarms, so later keys reach super.keyTyped again.
            buttonId = -1;
        } else
        {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawDefaultBackground();
        drawCenteredString(fontRenderer, screenTitle, width / 2, 12, 0xffffff);
        int left = getLeftColumnX();
        int j=0;
        for(int i = 0; i < options.keyBindings.length; i++)
        {
            if(options.keyBindings[i].mod==false)
            {
            	continue;
            }
            // Each label sits just right of its 70 px button (+6 px gap) and 7 px lower, to line
            // up with the button text.
            drawString(fontRenderer, options.getOptionName(i), left + (j%2)*160 + 70 + 6, height / 6 + 24 * (j >> 1) + 7 - 14, 0xffffffff);
            j++;
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
