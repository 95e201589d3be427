// Stand-in for the host game's bed result.
package unnamed;

public enum EnumStatus
{
    OK, NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OTHER_PROBLEM
}
