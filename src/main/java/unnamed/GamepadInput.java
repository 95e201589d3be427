package unnamed;

import org.lwjgl.input.Controller;

public class GamepadInput extends ControllerInputBase {
	
	private Controller controller;
	private boolean lReset = false;
	private boolean rReset = false;
	
	private GameSettings options;

	public GamepadInput(Controller leftController, GameSettings gs) {
		
		this.options = gs;
		controller = leftController;
		
		// The left stick's dead zone is 0.15 and the right's is 0.2. Inside these the axes read 0,
		// which the centering checks below wait for.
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
	    
		float mpX = 50f;
		
		float drx = controller.getRXAxisValue();
		float dry = controller.getRYAxisValue();
	    
	    // Ignore the right stick until it has been centered once
	    if(!rReset) {
	    	if((drx * drx + dry * dry) == 0) {
	    		rReset = true;
	    	}
	    	dry = 0;
	    	drx = 0;
	    }
	    
	    // Squaring while keeping the sign gives finer control near the centre: a deflection of 0.5
	    // turns by 12.5 and a full deflection by 50.
	    player.interpolateTurn(drx * Math.abs(drx) * mpX, dry * Math.abs(dry) * mpX);	    
	    
	    // Button index 0 is jump.
	    this.jump = controller.isButtonPressed(0);
	}

}
