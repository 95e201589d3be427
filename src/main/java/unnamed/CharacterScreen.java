/*
 * Shows a character page with the session user's name, a few fixed text lines and a spinning,
 * animated player model built from the session. initGui creates that model and registers its skin.
 * updateScreen advances a counter that drawScreen, through renderCharacter, turns into rotation
 * and limb angles. initGui must run before the first draw, because dummy is only created there.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class CharacterScreen extends GuiScreen {

	/**
	 * Counts updateScreen calls and drives the model's spin and limb motion; nothing here resets
	 * it while the screen exists.
	 */
	private float updateCounter = 0.0F;
	/**
	 * Screen shown again when Done is pressed.
	 */
	private GuiScreen prevScr;

	public CharacterScreen(GuiScreen prevScr){
		this.prevScr = prevScr;
	}

	@Override
	public void updateScreen() {
		updateCounter++;
	}

	Entity dummy;
	private String title;
	
	@Override
	public void initGui() {
		Translator txtr = Translator.getInstance();
		this.title = txtr.translateKey("menu.character");
		
		// Built from the session so it carries the current user's skin; the skin URL is registered
		// with the render engine so that texture can be loaded for the model.
		dummy = new RemoteSkinPlayer(mc.session);
		mc.renderEngine.registerSkin(dummy.skinUrl, new NullTickHandler());
		
        // Clearing first keeps repeated initGui calls from stacking duplicate Done buttons.
        buttonList.clear();
        buttonList.add(new GuiButton(0, width / 2 - 100, height - 48, txtr.translateKey("gui.done")));
	}

    @Override
    public void actionPerformed(GuiButton button)
    {
        if(button.id == 0)
        {
        	mc.displayGuiScreen(prevScr);
        }
    }
	
	private void renderCharacter() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The shared RenderManager needs a texture manager and a camera before doRender, so it is
        // prepared from the current world and player only when either is missing.
        if(RenderManager.instance.textureManager == null || RenderManager.instance.getCamera() == null) {
        	RenderManager.instance.prepare(mc.world, mc.renderEngine, mc.fontRenderer, mc.player, mc.gameSettings, 0.0F);
        }
        
        // Anchor point worked through for a 320x240 screen: k = (320+132)/2 = 226 and l =
        // (240+120)/4 = 90, so after the +51/+75 offsets the model origin sits at (277, 165).
        int i = -132;
        int j = -120;
        int k = (width - i) / 2;
        int l = (height - j) / 4;

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix(); {
	        GL11.glTranslatef((float)k + 51F, (float)l + 75F, 0.0F);
	
	        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getTexture("/gui/gui.png"));
	        // Panel behind the model, drawn in the translated space so it stays placed relative to
	        // the anchor.
	        drawTexturedModalRect(-42, -92, 0, 166, 96, 90);
	        
	        // Moves later drawing 10 units forward in z, ahead of the panel.
	        GL11.glTranslatef(0.0F, 0.0F, 10.0F);
	        float scale = 40F;
	        fontRenderer.drawString(mc.session.username, -28, 2, 0xffffff);
	        // The negative x scale together with the 180 degree z rotation turns the model
	        // upright, and one model unit becomes 40 pixels.
	        GL11.glScalef(-scale, scale, scale);
	        GL11.glRotatef(180F, 0.0F, 0.0F, 1F);
	        GL11.glEnable(GL11.GL_DEPTH_TEST);
	        GL11.glRotatef(135F, 0.0F, 1.0F, 0.0F);
	        
        	GLStack.push();
        	// Spins 4 degrees per update, one full turn every 90 updates, starting 32 degrees
        	// back.
        	GL11.glRotatef(updateCounter * 4F - 32F, 0.0F, 1.0F, 0.0F);
        	// atan levels off, so the pitch climbs toward about 31.4 (pi/2 * 20) and then stays
        	// there.
        	dummy.headPitch = (float)Math.atan(updateCounter) * 20F;
        	// Arms and legs use different cosine rates (0.45 and 0.35), so they move out of step;
        	// each swings by up to about 31.4 (pi * 10).
        	dummy.armSwing = (float)(Math.cos(updateCounter * 0.45F) * Math.PI * 10.0);
        	dummy.legSwing = (float)(-Math.cos(updateCounter * 0.35F) * Math.PI * 10.0);
        	dummy.animating = 1.0F;
	        GL11.glTranslatef(0.0F, dummy.yOffset, 0.0F);
	        RenderManager.instance.entityYaw = 180F;
	        RenderManager.instance.doRender(dummy, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
	        // animating is cleared right after the draw, so it only holds during this render.
	        dummy.animating = 0.0F;
	        dummy.headPitch = updateCounter;
	        dummy.armSwing = updateCounter;
	        dummy.legSwing = updateCounter;
        }
        GL11.glPopMatrix();
        GLStack.pop();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// Layers are drawn in order: gradient background, title and text lines, then the model,
		// and last super.drawScreen, which puts the buttons over everything.
		drawGradientRect(0, 0, width, height, 0xa0b0e0ff, 0x1060c0ff);
		
		drawCenteredString(fontRenderer, title, width / 2, 12, 0xffffff);

		fontRenderer.drawString("Username: " + mc.session.username, width / 2 - 140, 48, 0xffffff);
		fontRenderer.drawString("Spawned in version: Release 1.1", width / 2 - 140, 58, 0xffffff);
		fontRenderer.drawString("Playing since: 2012", width / 2 - 140, 68, 0xffffff);
		fontRenderer.drawString("Favourite version: in-20100223", width / 2 - 140, 96, 0xffffff);
		fontRenderer.drawString("", width / 2 - 140, 106, 0xffffff);
		
		renderCharacter();
		
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
