// Stand-in for the host game's option button: a button that knows the option it toggles.
package unnamed;

public class OptionButton extends GuiButton
{
    private final GameOption option;

    public OptionButton(int id, int x, int y, GameOption option, String text)
    {
        super(id, x, y, 150, 20, text);
        this.option = option;
    }

    public OptionButton(int id, int x, int y, int width, int height, String text)
    {
        super(id, x, y, width, height, text);
        this.option = null;
    }

    public GameOption getOption()
    {
        return this.option;
    }
}
