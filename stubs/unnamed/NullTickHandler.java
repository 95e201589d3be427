// Stand-in for the host game's skin image processor that leaves the image as it is.
package unnamed;

public class NullTickHandler
{
}
