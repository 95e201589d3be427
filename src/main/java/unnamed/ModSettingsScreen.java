/*
 * Mod options menu: lays out a fixed list of game options as toggle buttons or sliders, plus
 * buttons that open the credits, character and mod controls screens. Each of those screens is
 * given this screen as its parent. Done saves the settings and returns to prev.
 */
package unnamed;

public class ModSettingsScreen extends GuiScreen {

	private String title;
	private GuiScreen prev;
	private GameSettings options;
	
	/**
	 * Order sets grid placement: entry i goes to column i%2 and row i>>1, so these eight entries
	 * fill four rows.
	 */
	private static GameOption settings[] = {
		GameOption.VERSION_DISPLAY,
		GameOption.PITCHED_MUSIC,
		GameOption.ACCURATE_UI,
		GameOption.FORCED_UIS,
		GameOption.FORCE_SHOULDER_VIEW,
		GameOption.RAW_MOUSE_INPUT,
		GameOption.SHOW_TIPS,		
		GameOption.RENDER_CLOUDS,
	};

	public ModSettingsScreen(GuiScreen prev, GameSettings options) {
		this.prev = prev;
		this.options = options;
	}
	
	@Override
	public void initGui() {
		Translator txtr = Translator.getInstance();
		title=txtr.translateKey("menu.modsettings");
		
        // Cleared so a repeated initGui rebuilds the buttons rather than duplicating them.
        buttonList.clear();
        
        int i = 0;
        for (GameOption opt : settings)
        {
            if (!opt.isSlider())
            {
                // The button id is the option's own id, which actionPerformed uses to look the
                // option up again; these ids must stay below 100 and clear of 201 to 204.
                buttonList.add(new OptionButton(opt.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), opt, options.getOptionValueText(opt)));
            } else
            {
                buttonList.add(new OptionSlider(opt.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), opt, options.getOptionValueText(opt), options.getSliderValue(opt)));
            }
            i++;
        }
        
        buttonList.add(new GuiButton(201, width / 2 - 100, height / 6 + 168, txtr.translateKey("gui.done")));
        
        // Credits and the character screen share the row at +108, and mod controls is at +132,
        // below the four option rows, which reach +72. Done is at +168.
        buttonList.add(new GuiButton(203, width / 2 - 155, height / 6 + 130 - 22, 150, 20, txtr.translateKey("menu.credits")));
        buttonList.add(new GuiButton(202, width / 2 + 5, height / 6 + 130 - 22, 150, 20, txtr.translateKey("menu.character")));

        buttonList.add(new GuiButton(204, width / 2 - 100, height / 6 + 130 + 2, txtr.translateKey("options.controlsmod")));

	}

    @Override
    public void actionPerformed(GuiButton button)
    {
        // Clicks on disabled buttons change nothing.
        if(!button.enabled)
        {
            return;
        }
        if(button.id < 100 && (button instanceof OptionButton))
        {
            // Passes 1 to setOption, then re-reads the label from the option looked up by id so
            // the button shows the updated value.
            options.setOption(((OptionButton)button).getOption(), 1);
            button.displayString = options.getOptionValueText(GameOption.getById(button.id));
        }
        if(button.id == 201)
        {
            // Saved before leaving so changes made here are kept.
            mc.gameSettings.saveOptions();
            mc.displayGuiScreen(prev);
        }
        if(button.id == 202)
        {
        	mc.displayGuiScreen(new CharacterScreen(this));
        }
        
        if(button.id == 203)
        {
        	mc.displayGuiScreen(new CreditsScreen(this));
        }
        
        if(button.id == 204)
        {
        	mc.displayGuiScreen(new ModControlsScreen(this, this.options));
        }

    }

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawDefaultBackground();
		drawCenteredString(fontRenderer, title, width / 2, 12, 0xffffff);
		
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
