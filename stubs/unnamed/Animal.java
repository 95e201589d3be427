// Stand-in for the host game's animal type: the age limit of a passive mob.
package unnamed;

public interface Animal
{
    int getMaxAge();
}
