/*
 * A scrolling list of abilities with Done, Enable and Disable buttons. The AbilitySlots list
 * reports the picked row through onAbilitySelected, and the two toggle buttons apply switchAbility
 * to that stored index. Done returns to the screen that opened this one.
 */
package unnamed;

import net.minecraft.avit.AbilityList;

public class AbilitiesScreen extends GuiScreen{
	
	private AbilitySlots slot;
	/**
	 * Index of the chosen ability row; it starts at 0, so the toggle buttons act on the first
	 * ability until another row is picked.
	 */
	private int selectedAbility;
	private GuiScreen prevScr;
	
	public AbilitiesScreen(InventoryPlayer inventory, GuiScreen prevScr) {
		this.prevScr = prevScr;
		this.selectedAbility = 0;
	}

	@Override
	public void initGui() {
		
		this.slot = new AbilitySlots(this);
		this.slot.registerScrollButtons(this.buttonList, 4, 5);
		Translator translator = Translator.getInstance();
    	this.buttonList.clear();
        // Done is centred 32 px above the bottom edge, and Enable and Disable sit 100 px to its
        // left and right, one row higher.
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 32, translator.translateKey("gui.done")));
        this.buttonList.add(new GuiButton(1, this.width / 2 - 100 - 100, this.height - 56, translator.translateKey("gui.enable")));
        this.buttonList.add(new GuiButton(2, this.width / 2 - 100 + 100, this.height - 56, translator.translateKey("gui.disable")));
		
	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		
		this.slot.drawScreen(mouseX, mouseY, partialTicks);
		// White title, 12 px from the top.
		this.drawCenteredString(this.fontRenderer, "Abilities", this.width / 2, 12, 16777215);
		
		// The super call comes last, so what it draws lands over the list.
		super.drawScreen(mouseX, mouseY, partialTicks);
		
	}
	
	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		super.mouseClicked(mouseX, mouseY, mouseButton);
	}
	
	@Override
	public void actionPerformed(GuiButton button) {
        if(button.id == 0) {
            this.mc.displayGuiScreen(this.prevScr);
        }
        if(button.id == 1) {
        	// The Enable button passes 0 and the Disable button passes 1 as switchAbility's second
        	// argument.
        	this.slot.switchAbility(this.getSelectedAbility(), 0);
        }
        if(button.id == 2) {
        	this.slot.switchAbility(this.getSelectedAbility(), 1);
        }
    }
	
	public int getSize() {
		return AbilityList.abilityList.size();
	}

	public void onAbilitySelected(int selectedAbility) {
		this.selectedAbility = selectedAbility;
	}
	
	public int getSelectedAbility() {
		return this.selectedAbility;
	}

}
