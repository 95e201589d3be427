/*
 * Shows the death screen: a dimmed background, a doubled "Game over!" title, the player's score
 * and two buttons, without pausing the game. initGui builds the buttons, relabelling the first one
 * for hardcore worlds, and picks the score prefix. updateScreen keeps the integrated server
 * exchanging packets and advances the dead player's deathTime. actionPerformed respawns the
 * player, opens world creation or drops the world for the title screen.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GameOverScreen extends GuiScreen {
	private int ticks = 0;
	String scorePrefix = "&e";

	@Override
	public void initGui() {
		this.buttonList.clear();
		// actionPerformed dispatches on ids 1 and 2; buttonList index 0 is the id-1 button that
		// hardcore relabels below.
		this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height / 4 + 72,
				"Respawn"));
		this.buttonList.add(new GuiButton(2, this.width / 2 - 100, this.height / 4 + 96,
				"Title menu"));

		if (this.mc.currentScreen == null) {
			;
		}

		if (mc.world.getWorldInfo().getIsHardcoreWorld()) {
			this.buttonList.get(0).displayString = "Generate new level...";
		}
		if (Dimension2.getSourceDimension(mc.world.getWorldDimension()) > Dimension2.BETA18AUGUST.id
				|| mc.world.getWorldDimension() < Dimension2.A1010.id)
			scorePrefix = "§e";
	}

	@Override
	public void updateScreen() {
		if (this.mc.isIntegratedServerRunning() && this.mc.getIntegratedServer() != null) {
			// Post-increment sends a keep-alive on ticks 0, 20, 40 and so on.
			if (this.ticks++ % 20 == 0)
				this.mc.getIntegratedServer().addToSendQueue(new KeepAlivePacket());

			this.mc.getIntegratedServer().processReadPackets();
		}

		if (this.mc.player != null) {
			if (this.mc.player.isDead) {
				this.mc.player.deathTime++;
			}
		}
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode) {
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		if (button.id == 0) {
			;
		}

		if (button.id == 1) {
			// In hardcore the player is not respawned; world creation opens with this screen as
			// its parent.
			if (mc.world.getWorldInfo().getIsHardcoreWorld()) {
				mc.displayGuiScreen(new CreateWorldScreen(this));
			} else {
				this.mc.player.respawnPlayer();
				this.mc.displayGuiScreen((GuiScreen) null);
			}
		}

		if (button.id == 2) {
			this.mc.setWorld((WorldServer2) null);
			this.mc.displayGuiScreen(new TitleScreen());
		}

	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {

		this.drawGradientRect(0, 0, this.width, this.height, 1615855616, -1602211792);

		GL11.glPushMatrix();
		// Coordinates are doubled inside the scale, so the x is halved again to stay centred and y
		// 30 lands at 60.
		GL11.glScalef(2.0F, 2.0F, 2.0F);
		this.drawCenteredString(this.fontRenderer, "Game over!", this.width / 2 / 2, 30, 16777215);
		GL11.glPopMatrix();

		this.drawCenteredString(this.fontRenderer, "Score: " + scorePrefix + this.mc.player.getScore(),
				this.width / 2, 100, 16777215);

		// Called last so the buttons draw over the text.
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean doesGuiPauseGame() {
		return false;
	}
}
