// Stand-in for the host game's zombie pigman renderer.
package unnamed;

public class PigZombieRenderer extends LivingEntityRenderer
{
    public PigZombieRenderer(PigZombieModel model, float shadowSize)
    {
        super(model, shadowSize);
    }
}
