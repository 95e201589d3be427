// Stand-in for the host game's keyboard movement input: the bound keys set strafe, forward and jump.
package unnamed;

import org.lwjgl.input.Keyboard;

public class KeyboardInput extends ControllerInputBase
{
    private final GameSettings settings;

    public KeyboardInput(GameSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public void updateInput(PlayerEntity player)
    {
        this.moveStrafe = 0.0F;
        this.moveForward = 0.0F;
        this.jump = false;
        if (!Keyboard.isCreated())
        {
            return;
        }
        if (Keyboard.isKeyDown(this.settings.keyBindForward.keyCode)) this.moveForward++;
        if (Keyboard.isKeyDown(this.settings.keyBindBack.keyCode)) this.moveForward--;
        if (Keyboard.isKeyDown(this.settings.keyBindLeft.keyCode)) this.moveStrafe++;
        if (Keyboard.isKeyDown(this.settings.keyBindRight.keyCode)) this.moveStrafe--;
        // No sneak key is read here, so movement is never slowed for sneaking as the host game's
        // input does.
        this.jump = Keyboard.isKeyDown(this.settings.keyBindJump.keyCode);
    }
}
