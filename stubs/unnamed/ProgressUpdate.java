// Stand-in for the host game's loading-screen progress sink.
package unnamed;

public interface ProgressUpdate
{
    void displayProgressMessage(String message);

    void displayLoadingString(String message);
}
