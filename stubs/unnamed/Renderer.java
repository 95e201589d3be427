// Stand-in for the host game's entity renderer base. World drawing is the host renderer's; this one draws nothing.
package unnamed;

public abstract class Renderer
{
    protected RenderManager renderManager;

    public void setRenderManager(RenderManager renderManager)
    {
        this.renderManager = renderManager;
    }

    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks)
    {
    }

    /** Shadow and fire; the stand-in draws neither. */
    public void renderExtras(Entity2 entity, double x, double y, double z, float yaw, float partialTicks)
    {
    }

    protected void loadTexture(String path)
    {
        this.renderManager.textureManager.bindTexture(this.renderManager.textureManager.getTexture(path));
    }
}
