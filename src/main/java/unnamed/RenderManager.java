/*
 * Maps entity classes to the renderers that draw them and keeps the per-frame view state those
 * renderers share. A single instance is built by the static initialiser. Its constructor registers
 * a renderer per listed class and then hands every renderer a reference back to this manager.
 * Lookups for an unregistered class walk up the superclass chain and cache the answer under the
 * subclass. Each frame, prepare records the world, textures, camera and the viewing entity's
 * interpolated angles and position. renderEntity then interpolates another entity, shades it by
 * its brightness and draws it relative to the static render position.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.avit.mob.EntityClassicHuman;
import net.minecraft.avit.mob.EntityCreeperMD3;
import net.minecraft.avit.mob.EntityFox;
import net.minecraft.avit.mob.EntityHerobrine;
import net.minecraft.avit.mob.EntityMd3Animal;
import net.minecraft.avit.mob.EntityMinecart618;
import net.minecraft.avit.mob.EntityPortal;
import net.minecraft.avit.mob.EntitySilverfish;
import net.minecraft.avit.mob.EntitySkeletonMD3;
import net.minecraft.avit.mob.EntitySpiderClassic;
import net.minecraft.avit.mob.EntityWhiteEyes;
import net.minecraft.avit.mob.EntityZombieHell;
import net.minecraft.avit.mob.EntityZombieMD3;
import net.minecraft.avit.mob.RenderPortal;
import net.minecraft.avit.mob.classic.EntityCreeperClassic;
import net.minecraft.avit.mob.classic.EntityPigClassic;
import net.minecraft.avit.mob.classic.EntitySkeletonClassic;
import net.minecraft.avit.mob.classic.EntityZombieClassic;

import org.lwjgl.opengl.GL11;

public class RenderManager {
    /**
     * Keyed by exact class. getRenderer adds entries for subclasses as it resolves them, so the
     * map keeps growing while rendering.
     */
    private Map<Class<?>, Renderer> renderers;
    /**
     * Assigned in the static initialiser, since the constructor is private.
     */
    public static unnamed.RenderManager instance;
    private Camera camera;
    /**
     * Subtracted from world coordinates in renderEntity, so renderers receive positions relative
     * to this point.
     */
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;
    public TextureManager textureManager;
    public Camera fontRenderer;
    public WorldServer2 world;
    /**
     * Viewing entity from prepare. When it is null, the view angles and position below keep their
     * earlier values.
     */
    public Entity entity;
    /**
     * View yaw and pitch for the current partial tick, written by prepare.
     */
    public float entityYaw;
    public float entityPitch;
    public GameSettings settings;
    /**
     * Interpolated position of the viewing entity; getDistanceSq measures from here.
     */
    public double entityX;
    public double entityY;
    public double entityZ;

    private RenderManager() {
        renderers = new HashMap<Class<?>, Renderer>();
        // Several classes share one renderer type with different models, but each entry gets its
        // own instance.
        renderers.put(EntityClassicHuman.class, new LivingEntityRenderer(new SwayAnimation(), 0.5f));
        renderers.put(EntitySpider.class, new SpiderEyesRenderer2());
        renderers.put(EntitySpiderClassic.class, new LivingEntityRenderer(new SpiderModelClassic(), 0.5f));
        renderers.put(Pig.class, new DualModelRenderer(new BaseModel(), new BaseModel(.5f), 0.7f));
        renderers.put(EntityPigClassic.class, new LivingEntityRenderer(new BaseModel(), 0.7f));
        renderers.put(EntitySheep.class, new SheepRenderer(new SheepWoolModel(), new SheepFurModel(), 0.7f));
        renderers.put(EntityCow.class, new CowRenderer(new CowModel(), 0.7f));
        renderers.put(EntityPigZombie.class, new PigZombieRenderer(new PigZombieModel(), 0.5f));
        renderers.put(EntityWolf.class, new WolfRenderer(new WolfModel(), 0.3f));
        renderers.put(EntityBoat.class, new BoatRenderer());
        renderers.put(EntityCreeperClassic.class, new LivingEntityRenderer(new CreeperModel(), 0.5f));
        renderers.put(EntityChicken.class, new ClassicBipedRenderer(new ClassicBipedModel(), 0.5f));
        renderers.put(EntitySkeletonClassic.class, new ClassicBipedRenderer(new ClassicBipedModel(), 0.5f));
        renderers.put(EntitySkeleton.class, new ClassicBipedRenderer(new ZombieModel(), 0.5f));
        renderers.put(EntityZombieHell.class, new ZombieFireLayer());
        renderers.put(EntityZombieClassic.class, new ClassicBipedRenderer(new ZombieModel(), 0.5f));
        renderers.put(EntitySlime.class, new SlimeRenderer(new SlimeModel(16), new SlimeModel(0), 0.25F));
        renderers.put(PlayerEntity.class, new PlayerRenderer());
        renderers.put(Zombie.class, new ZombieRenderer(new ZombieModel(), 0.5f, 6F));
        renderers.put(EntitySquid.class, new SquidRenderer());
        renderers.put(EntityGhast.class, new GhastRenderer(new GhastModel(), 0.7F));
        renderers.put(unnamed.Entity.class, new LivingEntityRenderer(new HumanoidModel(), 0.5f));
        renderers.put(EntityHerobrine.class, new HerobrineRenderer(new HumanoidModel(), 0.5f));
        renderers.put(Entity2.class, new DefaultRenderer());
        renderers.put(EntityXp.class, new XpOrbRenderer());
        renderers.put(EntityFireball.class, new FireballRenderer());
        renderers.put(EntityPotion.class, new ItemSpriteRenderer(Items.POTION.getIconFromDamage(0)));
        renderers.put(EntitySnowball.class, new ItemSpriteRenderer(Items.snowball.getIconFromDamage(0)));
        renderers.put(EntityEnderPearl.class, new EnderPearlRenderer());
        renderers.put(EntityItem.class, new ItemRenderer());
        renderers.put(PrimedTnt.class, new TntRenderer());
        renderers.put(EntityFallingSand.class, new FallingBlockRenderer());
        renderers.put(EntityPainting.class, new PaintingRenderer());
        renderers.put(EntityMinecart618.class, new MinecartRenderer618());
        renderers.put(EntityMinecart.class, new MinecartRenderer());
        renderers.put(EntityArrow.class, new ArrowRenderer());
        renderers.put(DamageSource.class, new DamageSourceRenderer());  
        renderers.put(RemoteSkinPlayer.class, new RemoteSkinRenderer(new HumanoidModel(), 0.5f));
        renderers.put(EntityMd3Animal.class, new MD3Renderer(null, 0.5F));
        renderers.put(EntityPortal.class, new RenderPortal());
        renderers.put(EntityCreeperMD3.class, new CreeperMD3Renderer());
        renderers.put(EntitySkeletonMD3.class, new MD3Renderer(null, 0.5F));
        renderers.put(EntityZombieMD3.class, new MD3Renderer(null, 0.5F));
        renderers.put(EntityWhiteEyes.class, new SpiderEyesRenderer());
		renderers.put(EntitySilverfish.class, new SilverfishRenderer());
		renderers.put(EntityFox.class, new FoxRenderer(new FoxModel(), 0.7F));
        
        // Runs after the map is filled, so every registered instance points back to this manager.
        for (Renderer renderer : renderers.values()) {
            renderer.setRenderManager(this);
        }
    }

    public Renderer getRenderer(Class<?> entityClass) {
        Renderer renderer = renderers.get(entityClass);
        // The walk stops at Entity2, which maps to DefaultRenderer. An Entity2 subclass without
        // its own entry therefore uses the renderer of its nearest registered ancestor. For
        // example, a subclass of EntityItem resolves to the ItemRenderer.
        if (renderer == null && entityClass != Entity2.class) {
            renderer = getRenderer(entityClass.getSuperclass());
            // Storing the result under the subclass turns later lookups for that class into a
            // single map read.
            renderers.put(entityClass, renderer);
        }
        return renderer;
    }

    public Renderer getEntityRenderer(Entity2 entity) {
        return getRenderer(entity.getClass());
    }

    /**
     * Called before drawing; stores the shared state that renderers read through this manager.
     */
    public void prepare(WorldServer2 world, TextureManager texturemanager, Camera camera, Entity entity, GameSettings settings, float partialTick) {
        this.world = world;
        textureManager = texturemanager;
        this.settings = settings;
        this.entity = entity;
        this.camera = camera;
        if (entity != null) {
            // A sleeping entity's view yaw comes from the bed under it, not from its rotation. If
            // it sleeps anywhere else, the previous yaw and pitch are kept.
            if (entity.isSleeping()) {
                int blockId = world.getBlockId(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY), MathHelper.floor(entity.posZ));
                if (blockId == Block.blockBed.blockId) {
                    int meta = world.getBlockMetadata(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY), MathHelper.floor(entity.posZ));
                    // The low two bits of the bed metadata count quarter turns, offset by half a
                    // turn: metadata 1 gives 90 + 180 = 270.
                    entityYaw = ((meta & 3) * 90 + 180);
                    entityPitch = 0.0F;
                }
            }
            else {
                // Linear interpolation between the last and current rotation: previous 10, current
                // 30 and partialTick 0.25 give 15.
                entityYaw = (entity.prevRotationYaw + ((entity.rotationYaw - entity.prevRotationYaw) * partialTick));
                entityPitch = entity.prevRotationPitch + ((entity.rotationPitch - entity.prevRotationPitch) * partialTick);
            }

            // Position is interpolated whether or not the entity is sleeping.
            entityX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTick;
            entityY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTick;
            entityZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTick;
        }
    }

    public void renderEntity(Entity2 entity, float partialTick) {
        // Uses the same interpolation as prepare, so movement between ticks is drawn smoothly.
        double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTick;
        double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTick;
        double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTick;
        float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTick;
        // The GL colour is set to a grey of the entity's brightness before its renderer draws.
        float brightness = entity.getBrightness(partialTick);
        GL11.glColor3f(brightness, brightness, brightness);
        // Coordinates are made relative to the render position before dispatch.
        doRender(entity, x - renderPosX, y - renderPosY, z - renderPosZ, yaw, partialTick);
    }

    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        Renderer renderer = getEntityRenderer(entity);
        // A null renderer draws nothing. Otherwise renderExtras runs after doRender with the same
        // arguments.
        if (renderer != null) {
            renderer.doRender(entity, x, y, z, yaw, partialTicks);
            renderer.renderExtras(entity, x, y, z, yaw, partialTicks);
        }
    }

    public void setWorld(WorldServer2 world) {
        this.world = world;
    }

    /**
     * Returns the squared distance from the position prepare last recorded, so compare it against
     * squared thresholds.
     */
    public double getDistanceSq(double x, double y, double z) {
        double dx = x - entityX;
        double dy = y - entityY;
        double dz = z - entityZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public Camera getCamera() {
        return this.camera;
    }

    static {
        // Runs when the class is first initialised, which is when every renderer is built.
        instance = new RenderManager();
    }
}
