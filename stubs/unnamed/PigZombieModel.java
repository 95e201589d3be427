// Stand-in for the host game's zombie pigman model: the humanoid biped.
package unnamed;

public class PigZombieModel extends HumanoidModel
{
}
