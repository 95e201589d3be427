/*
 * Turns one game controller into movement, look and jump input for the player on each update. The
 * left stick fills strafe and forward, the right stick turns the player, and button 0 sets jump.
 * Each stick is ignored until it has once read exactly centred, and those two flags stay set from
 * then on.
 */
package unnamed;

import org.lwjgl.input.Controller;

public class GamepadInput extends ControllerInputBase {
	
	private Controller controller;
	private boolean lReset = false;
	private boolean rReset = false;
	
	private GameSettings options;

	public GamepadInput(Controller leftController, GameSettings options) {
		
		this.options = options;
		controller = leftController;
		
		// The left stick uses a 0.15 dead zone and the right stick a wider 0.2.
		controller.setXAxisDeadZone(0.15F);
		controller.setYAxisDeadZone(0.15F);
		
		controller.setRXAxisDeadZone(0.2F);
		controller.setRYAxisDeadZone(0.2F);
	}
	
	public void releaseAllKeys() {
	}

	@Override
	public void updateInput(PlayerEntity player) {
		
		controller.poll();
	    
	    moveStrafe = controller.getXAxisValue();
	    moveForward = controller.getYAxisValue();
	    
	    // Ignore the left stick until it has been centered once
	    if(!lReset) {
	    	if((moveStrafe * moveStrafe + moveForward * moveForward) == 0) {
	    		lReset = true;
	    	}
	    	moveForward = 0;
	    	moveStrafe = 0;
	    }
	    
		float turnScale = 50f;
		
		float rightX = controller.getRXAxisValue();
		float rightY = controller.getRYAxisValue();
	    
	    // Ignore the right stick until it has been centered once
	    if(!rReset) {
	    	if((rightX * rightX + rightY * rightY) == 0) {
	    		rReset = true;
	    	}
	    	rightY = 0;
	    	rightX = 0;
	    }
	    
	    // Each axis is squared while keeping its sign, so small tilts turn gently. For example,
	    // 0.5 gives 0.5 * 0.5 * 50 = 12.5, and -0.5 gives -12.5.
	    player.interpolateTurn(rightX * Math.abs(rightX) * turnScale, rightY * Math.abs(rightY) * turnScale);	    
	    
	    this.jump = controller.isButtonPressed(0);
	}

}
