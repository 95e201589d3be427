/*
 * Builds and draws the main menu: a logo whose style depends on the UI type and the accurateUI
 * setting, a pulsing tilted splash line, memory readouts for older UI types, the navigation
 * buttons and, outside accurate mode, a spinning block that swaps when clicked. initGui picks the
 * logo tile pattern and drops the particle grid whenever the accurate setting changes, drawLogo
 * rebuilds that grid lazily on the next frame, and updateScreen advances it every tick. The grid
 * is indexed [column][row] to match the tile strings, so any change to logoTiles has to be
 * followed by clearing logoEffects.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.util.glu.GLU;

public class TitleScreen extends GuiScreen
{
  private static final Random random = new Random();
  
  /**
   * Counts ticks; updateScreen adds one per call.
   */
  private float logoTime = 0.0F;
  
  private String splashText = "missingno";
  private GuiButton multiplayerButton;
  /**
   * Null until drawLogo builds it from the current logoTiles; initGui sets it back to null so the
   * next frame rebuilds it at the new size.
   */
  private LogoParticle[][] logoEffects;
  private RenderBlocks renderBlocks = new RenderBlocks();
  int randomBlock;
  int timesClicked = 0;
  
  private boolean halloween;
  private int uiType;
  private boolean theBlock = true;
  private float randomBlockScale = 1.0F;
  private double blockRotationX;
  private double blockRotationY;
  private double blockRotationZ;
  private boolean blockHeld = false;
  
  private GuiButton tutorialButton;
  /**
   * Holds the last seen accurate flag as 0 or 1; starting at -1 makes the first initGui always
   * choose a tile pattern.
   */
  private int changeTitle = -1;
  private String mojangText;
  
  public TitleScreen()
  {
    // Any failure here, such as a missing resource or an empty list making nextInt throw, is
    // swallowed and the splash keeps its earlier value.
    try
    {
      ArrayList<String> list = new ArrayList();
      BufferedReader reader = new BufferedReader(new InputStreamReader(TitleScreen.class.getResourceAsStream("/title/splashes.txt"), Charset.forName("UTF-8")));
      String line = "";
      while ((line = reader.readLine()) != null)
      {
        line = line.trim();
        if (line.length() > 0) list.add(line);
      }
      reader.close();
      this.splashText = (list.get(random.nextInt(list.size())));
    }
    catch (Exception e) {}
    Calendar.getInstance().setTime(new Date());
    
    // Whatever line was picked above, the splash shown is this fixed text.
    this.splashText = "Finally Beta!";
    if (this.theBlock) { selectRandomBlock();
    }
  }
  
  /**
   * Halloween gives the lit pumpkin and Christmas the snow block; otherwise an id from 1 to
   * blockList.length - 1 is drawn again until it names an existing block that renders as a normal
   * block.
   */
  private void selectRandomBlock() {
    if (this.halloween)
    {
      this.randomBlock = Block.blockLitPumpkin.blockId;
    }
    else
    {
      if (!Minecraft.isChristmasTime())
      {
        this.randomBlock = (1 + random.nextInt(Block.blockList.length - 1));
        while ((this.randomBlock < 0) || (Block.blockList[this.randomBlock] == null) || (!Block.blockList[this.randomBlock].renderAsNormalBlock()))
        {
          this.randomBlock = (1 + random.nextInt(Block.blockList.length - 1));
        }
      }
      else this.randomBlock = Block.blockSnowBlock.blockId;
    }
  }
  
  static Random getRandom() {
    return random;
  }
  
  @Override
  public void updateScreen()
  {
    this.logoTime += 1.0F;
    if (this.logoEffects != null)
    {
      // Each particle moves its own height once per tick, and drawLogo blends between its previous
      // and current height using partialTicks.
      for (int x = 0; x < this.logoEffects.length; x++)
      {
        for (int y = 0; y < this.logoEffects[x].length; y++)
        {
          this.logoEffects[x][y].updateLogoEffects();
        }
      }
    }
  }
  
  @Override
  protected void keyTyped(char typedChar, int keyCode) {}
  
  @Override
  public void initGui()
  {
    this.theBlock = (!this.mc.gameSettings.accurateUI);
    int accurate = this.mc.gameSettings.accurateUI ? 1 : 0;
    // The tile pattern and particle grid are only redone when the accurate setting flips, so
    // reopening the menu without a change keeps the same logo.
    if (this.changeTitle != accurate)
    {
      this.changeTitle = accurate;
      this.logoEffects = ((LogoParticle[][])null);
      
      if (!this.mc.gameSettings.accurateUI)
      {
        LogoParticle.logoTiles = LogoParticle.voxelsintime;
        if (random.nextInt(10000) == 0)
        {
          // A 1 in 10000 chance swaps in a rare pattern.
          LogoParticle.logoTiles = LogoParticle.vowelsintime;
        }
      }
      else
      {
        LogoParticle.logoTiles = LogoParticle.logoTilesOriginal;
        if ((random.nextInt(100) == 0) && (this.mc.getUIType() == 17)) LogoParticle.logoTiles = LogoParticle.logoTilesA1014;
        // This check runs after the UI type 17 check, so when both rolls hit this pattern wins.
        if (random.nextInt(10000) == 0) LogoParticle.logoTiles = LogoParticle.logoTilesB; }
    }
    this.uiType = this.mc.getUIType();
    
    this.mojangText = "Copyright Mojang AB. Do not distribute.";
    if (this.uiType < 20) this.mojangText = "Copyright Mojang Specifications. Do not distribute.";
    Translator translator = Translator.getInstance();
    // Buttons are stacked 24 pixels apart from a quarter of the screen height plus 48, so a height
    // of 240 gives 108, 132 and 156.
    int buttonY = this.height / 4 + 48;
    String suffix = "";
    // UI types below 17 use the translation keys ending in Alpha.
    if (this.mc.getUIType() < 17)
    {
      suffix = "Alpha";
    }
    this.buttonList.add(new GuiButton(1, this.width / 2 - 100, buttonY, translator.translateKey("menu.singleplayer" + suffix)));
    this.buttonList.add(this.multiplayerButton = new GuiButton(2, this.width / 2 - 100, buttonY + 24, translator.translateKey("menu.multiplayer" + suffix)));
    // Below UI type 18 the third slot holds a disabled tutorial button with id 30, which
    // actionPerformed has no branch for; from 18 it holds the mods button.
    if (this.mc.getUIType() < 18)
    {
      this.tutorialButton = new GuiButton(30, this.width / 2 - 100, this.height / 4 + 96, translator.translateKey("menu.tutoriallevel"));
      this.tutorialButton.enabled = false;
      this.buttonList.add(this.tutorialButton);
    }
    else
    {
      this.buttonList.add(new GuiButton(3, this.width / 2 - 100, buttonY + 48, translator.translateKey("menu.mods")));
    }
    // Both layouts put the options row at buttonY + 84: two 98-pixel buttons side by side when a
    // quit button is shown, otherwise one full-width button.
    if (this.mc.showQuit)
    {
      this.buttonList.add(new GuiButton(0, this.width / 2 - 100, buttonY + 72 + 12, 98, 20, translator.translateKey("menu.options")));
      this.buttonList.add(new GuiButton(4, this.width / 2 + 2, buttonY + 72 + 12, 98, 20, translator.translateKey("menu.quit")));
    }
    else
    {
      this.buttonList.add(new GuiButton(0, this.width / 2 - 100, buttonY - 48 + 120 + 12, translator.translateKey("menu.options")));
    }
    // Without a session the multiplayer button stays visible but cannot be pressed.
    if (this.mc.session == null) this.multiplayerButton.enabled = false;
  }
  
  @Override
  protected void actionPerformed(GuiButton button)
  {
    if (button.id == 0) this.mc.displayGuiScreen(new OptionsScreen(this, this.mc.gameSettings));
    // With the disclaimer setting on, singleplayer goes through the warning screen first.
    if (button.id == 1) if (this.mc.gameSettings.disclaimer) { this.mc.displayGuiScreen(new WarningScreen(this)); } else this.mc.displayGuiScreen(new TitleScreen2(this));
    if (button.id == 2) this.mc.displayGuiScreen(new MultiplayerScreen(this));
    if (button.id == 20) this.mc.displayGuiScreen(new ExtraScreen(this));
    if (button.id == 3) this.mc.displayGuiScreen(new ModsScreen(this));
    if (button.id == 4) this.mc.shutdown();
  }
  
  @Override
  public void mouseClicked(int mouseX, int mouseY, int mouseButton)
  {
    super.mouseClicked(mouseX, mouseY, mouseButton);
    // The click handling only applies while the spinning block is shown, that is, outside accurate
    // mode.
    if (this.theBlock)
    {
      if (mouseButton == 0)
      {
        int size = 54;
        // The hit box is a 54-pixel square starting 112 pixels right of centre and 72 pixels down,
        // around where drawBlock places the block.
        if ((mouseX > this.width / 2 + 112) && (mouseX < this.width / 2 + 112 + size) && (mouseY > 72) && (mouseY < 72 + size))
        {
          // Pitch ranges are 0.25 to 0.75 at Halloween, 0 to 0.5 at Christmas and 0.5 to 1.25
          // otherwise.
          if (this.halloween) this.mc.sndManager.playUnspatialSound("ambient.cave.cave", 1.0F, 0.25F + 0.5F * random.nextFloat()); else
            if (Minecraft.isChristmasTime()) this.mc.sndManager.playUnspatialSound("random.bow", 1.0F, 0.5F * random.nextFloat()); else this.mc.sndManager.playUnspatialSound("random.pop", 1.0F, 0.5F + 0.75F * random.nextFloat());
          selectRandomBlock();
          this.timesClicked += 1;
          this.mc.addStat(AchievementList.clickBlock, 1);
          this.mc.addStat(StatList.timesClickedBlock, 1);
          
          // The new scale lies between 0.5 and about 1.17, since the random float below 1 is
          // divided by 1.5.
          this.randomBlockScale = (0.5F + random.nextFloat() / 1.5F);
        } } else if (mouseButton == 1) { this.blockHeld = (!this.blockHeld);
      }
    }
  }
  
  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTicks)
  {
    float bgTick = 0.0F;
    // A tick of zero holds the background still; it only moves outside accurate mode or for UI
    // types below 7.
    if ((!this.mc.gameSettings.accurateUI) || (this.uiType < 7)) bgTick = this.mc.backgroundTick;
    drawWorldBackground(bgTick);
    
    boolean beta = !this.mc.gameSettings.accurateUI;
    Tessellator tessellator = Tessellator.instance;
    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    GL11.glEnable(GL11.GL_COLOR_MATERIAL);
    // UI types below 15 draw a flat 256 by 49 logo texture, types 15 to 20 the 3D block logo, and
    // 21 and up two texture strips placed side by side.
    if (this.uiType < 15)
    {
      String logoPath = beta ? "/gui/logo_mod.png" : "/gui/logo.png";
      if (this.uiType < 9) logoPath = beta ? "/gui/logo_mod_old.png" : "/gui/logo_old.png";
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.mc.renderEngine.getTexture(logoPath));
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      drawTexturedModalRect((this.width - 256) / 2, 30, 0, 0, 256, 49);
      tessellator.setColorOpaque(16777215);
    }
    else if ((this.uiType >= 15) && (this.uiType < 21))
    {
      drawLogo(partialTicks);
    }
    else if (this.uiType >= 21)
    {
      int logoX = this.width / 2 - 274 / 2;
      int logoY = 30;
      if (beta)
      {
        logoX = this.width / 2 - 320 / 2;
        logoY = 36;
      }
      
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.mc.renderEngine.getTexture(beta ? "/title/vitlogo_beta.png" : "/title/mclogo.png"));
      
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // The left half comes from the top 44 rows of the texture and the right half from rows
      // starting at 45, so the two pieces join into one 321-pixel-wide logo.
      drawTexturedModalRect(logoX + 0, logoY + 0, 0, 0, 155, 44);
      drawTexturedModalRect(logoX + 155, logoY + 0, 0, 45, 166, 44);
      tessellator.setColorOpaque(16777215);
    }
    if (beta)
    {
      // The terrain atlas is bound here because the block renderer in drawBlock draws with
      // whatever texture is bound.
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.mc.renderEngine.getTexture("/terrain.png"));
      if (this.theBlock) drawBlock(mouseX, mouseY, partialTicks);
    }
    drawSplash(mouseX, mouseY, partialTicks);
    // Colours are packed RGB: 16777215 is white, 5263440 and 8421504 are greys.
    drawString(this.fontRenderer, this.mojangText, this.width - this.fontRenderer.getStringWidth(this.mojangText) - 2, this.height - 10, 16777215);
    if (beta)
    {
      drawString(this.fontRenderer, "Beta 1.0", 2, 2, 5263440);
      String modText = "Mod by ExampleModder.";
      drawString(this.fontRenderer, modText, this.width - this.fontRenderer.getStringWidth(modText) - 2, this.height - 20, 16777215);
    }
    else if (this.uiType > 20)
    {
      drawString(this.fontRenderer, "Minecraft Beta 1.7.3", 2, 2, 5263440);
    }
    if ((!beta) && (this.uiType < 18))
    {
      long maxMemory = Runtime.getRuntime().maxMemory();
      long totalMemory = Runtime.getRuntime().totalMemory();
      // The first percentage is max minus free over max; for a max of 1024 MB and 256 MB free it
      // reads 75% of 1024MB.
      String freeText = "Free memory: " + (maxMemory - Runtime.getRuntime().freeMemory()) * 100L / maxMemory + "% of " + maxMemory / 1024L / 1024L + "MB";
      drawString(this.fontRenderer, freeText, this.width - this.fontRenderer.getStringWidth(freeText) - 2, 2, 8421504);
      String allocText = "Allocated memory: " + totalMemory * 100L / maxMemory + "% (" + totalMemory / 1024L / 1024L + "MB)";
      drawString(this.fontRenderer, allocText, this.width - this.fontRenderer.getStringWidth(allocText) - 2, 12, 8421504);
    }
    // The superclass call comes last so the buttons are drawn over the logo, block and text.
    super.drawScreen(mouseX, mouseY, partialTicks);
  }
  
  private void drawSplash(int mouseX, int mouseY, float partialTicks)
  {
    GL11.glPushMatrix();
    GL11.glTranslatef(this.width / 2 + 90, 70.0F, 0.0F);
    GL11.glRotatef(-20.0F, 0.0F, 0.0F, 1.0F);
    
    // The sine runs over a one-second cycle, so the base size pulses between 1.7 and 1.8; dividing
    // by text width plus 32 keeps long lines short, e.g. a 68-pixel line gets 1.7 to 1.8 and a
    // 168-pixel line half that.
    float scale = (1.8F - MathHelper.abs(MathHelper.sin((float)(System.currentTimeMillis() % 1000L) / 1000.0F * 3.1415927F * 2.0F) * 0.1F)) * 100.0F / (this.fontRenderer.getStringWidth(this.splashText) + 32);
    
    GL11.glScalef(scale, scale, scale);
    drawCenteredString(this.fontRenderer, this.splashText, 0, -8, 16776960);
    GL11.glPopMatrix();
  }
  
  private void drawBlock(int mouseX, int mouseY, float partialTicks)
  {
    // Unheld, all three angles follow the background tick; held, a mouse at x = 100 gives 1.0,
    // which becomes 180 degrees about y below.
    if (!this.blockHeld)
    {
      this.blockRotationX = this.mc.backgroundTick;
      this.blockRotationY = this.mc.backgroundTick;
      this.blockRotationZ = this.mc.backgroundTick;
    }
    else
    {
      this.blockRotationX = (mouseY * 0.01F);
      this.blockRotationZ = (mouseY * 0.01F);
      this.blockRotationY = (mouseX * 0.01F);
    }
    GL11.glDisable(GL11.GL_BLEND);
    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    // Clearing depth lets the block draw over everything drawn earlier this frame.
    GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
    
    GL11.glEnable(GL11.GL_CULL_FACE);
    GL11.glCullFace(GL11.GL_BACK);
    // The lighting is set up under a temporary 210-degree tilt about x, which is popped before the
    // block's own transform is applied.
    GL11.glPushMatrix();
    GL11.glRotatef(210.0F, 1.0F, 0.0F, 0.0F);
    this.mc.changeLighting(this.mc.getUIType());
    GLStack.enableLighting();
    GL11.glPopMatrix();
    GL11.glPushMatrix();
    GL11.glTranslatef(this.width / 2 + 140, 96.0F, -100.0F);
    
    // The unit block is scaled to 36 pixels and then by the random scale chosen on click.
    GL11.glScalef(36.0F, 36.0F, 36.0F);
    GL11.glScalef(this.randomBlockScale, this.randomBlockScale, this.randomBlockScale);
    GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
    GL11.glRotated(this.blockRotationY * 180.0D, 0.0D, 1.0D, 0.0D);
    GL11.glRotated(this.blockRotationX * 90.0D, 1.0D, 0.0D, 0.0D);
    GL11.glRotated(this.blockRotationZ * 45.0D, 0.0D, 0.0D, 1.0D);
    this.renderBlocks.renderAllFaces = true;
    this.renderBlocks.renderBlockWithMeta(Block.blockList[this.randomBlock], 0, 1.0F);
    this.renderBlocks.renderAllFaces = true;
    GL11.glPopMatrix();
    GLStack.disableLighting();
    GL11.glDisable(GL12.GL_RESCALE_NORMAL);
  }
  
  private void drawLogo(float partialTicks)
  {
    if (this.logoEffects == null)
    {
      // The grid has one column per character of the first tile row and one entry per row, so it
      // is read as [col][row].
      this.logoEffects = new LogoParticle[LogoParticle.logoTiles[0].length()][LogoParticle.logoTiles.length];
      for (int x = 0; x < this.logoEffects.length; x++)
      {
        for (int y = 0; y < this.logoEffects[x].length; y++)
        {
          this.logoEffects[x][y] = new LogoParticle(this, x, y);
        }
      }
    }
    GL11.glMatrixMode(GL11.GL_PROJECTION);
    GL11.glPushMatrix();
    GL11.glLoadIdentity();
    // The logo gets its own viewport along the top of the window, 120 scaled pixels tall; with
    // scale factor 2 that is a 240-pixel band, placed at displayHeight - 240 because the viewport
    // origin is the bottom-left corner.
    int logoHeight = 120 * new ScaledResolution(this.mc.gameSettings, this.mc.displayWidth, this.mc.displayHeight).scaleFactor;
    GLU.gluPerspective(70.0F, (float)this.mc.displayWidth / logoHeight, 0.05F, 100.0F);
    GL11.glViewport(0, this.mc.displayHeight - logoHeight, this.mc.displayWidth, logoHeight);
    GL11.glMatrixMode(GL11.GL_MODELVIEW);
    GL11.glPushMatrix();
    GL11.glLoadIdentity();
    GL11.glDisable(GL11.GL_CULL_FACE);
    GL11.glEnable(GL11.GL_DEPTH_TEST);
    GL11.glCullFace(GL11.GL_BACK);
    GL11.glDepthMask(true);
    // Pass 0 draws a flattened shadow with the black texture, pass 1 the solid stone tiles after
    // clearing depth again so they cover the shadow, and pass 2 draws them once more with additive
    // blending.
    for (int pass = 0; pass < 3; pass++)
    {
      GL11.glPushMatrix();
      GL11.glTranslatef(0.4F, 0.6F, -12.0F);
      if (pass == 0)
      {
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glTranslatef(0.0F, -0.4F, 0.0F);
        GL11.glScalef(0.98F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      }
      if (pass == 1)
      {
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
      }
      if (pass == 2)
      {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
      }
      // Rows count downward in the strings, so y is flipped; the later translate by half the
      // columns and rows centres the logo on the origin.
      GL11.glScalef(1.0F, -1.0F, 1.0F);
      GL11.glRotatef(15.0F, 1.0F, 0.0F, 0.0F);
      GL11.glScalef(0.89F, 1.0F, 0.4F);
      GL11.glTranslatef(-LogoParticle.logoTiles[0].length() * 0.5F, -LogoParticle.logoTiles.length * 0.5F, 0.0F);
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.mc.renderEngine.getTexture("/terrain.png"));
      if (pass == 0) GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.mc.renderEngine.getTexture("/title/black.png"));
      RenderBlocks blockRenderer = new RenderBlocks();
      for (int row = 0; row < LogoParticle.logoTiles.length; row++)
      {
        for (int col = 0; col < LogoParticle.logoTiles[row].length(); col++)
        {
          // Spaces in the tile strings leave gaps; every other character becomes one stone block.
          if (LogoParticle.logoTiles[row].charAt(col) != ' ')
          {
            GL11.glPushMatrix();
            LogoParticle particle = this.logoEffects[col][row];
            // The height is blended between ticks, e.g. prevHeight 2, height 4 and partialTicks
            // 0.25 give 2.5.
            float height = (float)(particle.prevHeight + (particle.height - particle.prevHeight) * partialTicks);
            float scale = 1.0F;
            float invScale = 1.0F;
            float rotation = 0.0F;
            if (pass == 0)
            {
              // In the shadow pass a raised tile is drawn flat but larger, 1 + 0.04 per unit of
              // height, and its brightness argument is the reciprocal of that scale.
              scale = height * 0.04F + 1.0F;
              invScale = 1.0F / scale;
              height = 0.0F;
            }
            GL11.glTranslatef(col, row, height);
            GL11.glScalef(scale, scale, scale);
            GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
            blockRenderer.renderBlockAsItem(Block.blockStone, invScale);
            GL11.glPopMatrix();
          }
        }
      }
      GL11.glPopMatrix();
    }
    // Projection, modelview, the full-window viewport and face culling are put back so the rest of
    // the screen draws in normal 2D.
    GL11.glDisable(GL11.GL_BLEND);
    GL11.glMatrixMode(GL11.GL_PROJECTION);
    GL11.glPopMatrix();
    GL11.glMatrixMode(GL11.GL_MODELVIEW);
    GL11.glPopMatrix();
    GL11.glViewport(0, 0, this.mc.displayWidth, this.mc.displayHeight);
    GL11.glEnable(GL11.GL_CULL_FACE);
  }
}
