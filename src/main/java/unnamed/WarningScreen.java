/*
 * Shows a fixed warning text with Done and Cancel buttons. Done opens a new title screen, clears
 * the disclaimer setting and saves the options, while Cancel returns to the screen given to the
 * constructor.
 */
package unnamed;

public class WarningScreen extends GuiScreen {
	private GuiScreen previousScreen;

	public WarningScreen(GuiScreen previousScreen) {
		this.previousScreen = previousScreen;
	}

	@Override
	public void initGui() {
		// Clearing first keeps repeated initGui calls from stacking duplicate buttons.
		this.buttonList.clear();
		Translator lang = Translator.getInstance();
		// Done sits left of centre and Cancel right of it, 4 pixels either side of the middle and
		// 40 pixels above the bottom edge.
		this.buttonList.add(new GuiButton(0, this.width / 2 - 204, this.height - 40, lang.translateKey("gui.done")));
		this.buttonList.add(new GuiButton(1, this.width / 2 + 4, this.height - 40, lang.translateKey("gui.cancel")));
	}

	@Override
	public void actionPerformed(GuiButton button) {
		if (button.id == 0) {
			// The new title screen is shown before the setting is cleared and saved, and both
			// happen in the same call.
			this.mc.displayGuiScreen(new TitleScreen2(null));
			this.mc.gameSettings.disclaimer = false;
			this.mc.gameSettings.saveOptions();
		}
		if (button.id == 1) {
			this.mc.displayGuiScreen(this.previousScreen);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		// 16777215 is 0xFFFFFF, white.
		this.drawCenteredString(this.fontRenderer, "WARNING!", this.width / 2, 24, 16777215);
		this.drawCenteredString(this.fontRenderer, "This version of the mod is very", this.width / 2, 42, 16777215);
		this.drawCenteredString(this.fontRenderer, "unfinished, and major changes will be", this.width / 2, 52, 16777215);
		this.drawCenteredString(this.fontRenderer, "made along the course of it's development.", this.width / 2, 62, 16777215);
		this.drawCenteredString(this.fontRenderer, "Worlds made in this version may not work in", this.width / 2, 77, 16777215);
		this.drawCenteredString(this.fontRenderer, "future builds. Beware.", this.width / 2, 87, 16777215);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
