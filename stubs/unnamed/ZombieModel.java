// Stand-in for the host game's zombie model: the humanoid biped.
package unnamed;

public class ZombieModel extends HumanoidModel
{
}
