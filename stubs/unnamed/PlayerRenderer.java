// Stand-in for the host game's player renderer: the humanoid biped.
package unnamed;

public class PlayerRenderer extends LivingEntityRenderer
{
    public PlayerRenderer()
    {
        super(new HumanoidModel(), 0.5F);
    }
}
