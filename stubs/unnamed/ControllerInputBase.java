// Stand-in for the host game's movement input base: what one tick of input asks the player to do.
package unnamed;

public abstract class ControllerInputBase
{
    public float moveStrafe;
    public float moveForward;
    public boolean jump;

    public abstract void updateInput(PlayerEntity player);
}
