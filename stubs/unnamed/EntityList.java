// Stand-in for the host game's entity registry: save ids for entity NBT and creation from saved NBT.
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
import net.minecraft.avit.mob.classic.EntityCreeperClassic;
import net.minecraft.avit.mob.classic.EntityPigClassic;
import net.minecraft.avit.mob.classic.EntitySkeletonClassic;
import net.minecraft.avit.mob.classic.EntityZombieClassic;

public class EntityList
{
    /**
     * Only string save ids are kept here, whereas the host game's registry also maps each type to
     * a numeric id.
     */
    private static final Map<Class<?>, String> classToId = new HashMap<Class<?>, String>();
    private static final Map<String, Class<?>> idToClass = new HashMap<String, Class<?>>();

    static
    {
        register(EntityItem.class, "Item");
        register(EntityArrow.class, "Arrow");
        register(EntitySnowball.class, "Snowball");
        register(EntityPainting.class, "Painting");
        register(Creeper.class, "Creeper");
        register(EntitySkeleton.class, "Skeleton");
        register(EntitySpider.class, "Spider");
        register(Zombie.class, "Giant");
        register(EntitySlime.class, "Slime");
        register(EntityGhast.class, "Ghast");
        register(EntityPigZombie.class, "PigZombie");
        register(Pig.class, "Pig");
        register(EntitySheep.class, "Sheep");
        register(EntityCow.class, "Cow");
        register(EntityChicken.class, "Chicken");
        register(EntitySquid.class, "Squid");
        register(EntityWolf.class, "Wolf");
        register(PrimedTnt.class, "PrimedTnt");
        register(EntityFallingSand.class, "FallingSand");
        register(EntityMinecart.class, "Minecart");
        register(EntityBoat.class, "Boat");
        // The modification's own mobs.
        register(EntityZombieHell.class, "ZombieHell");
        register(EntityClassicHuman.class, "ClassicHuman");
        register(EntityHerobrine.class, "Herobrine");
        register(EntityFox.class, "Fox");
        register(EntitySilverfish.class, "Silverfish");
        register(EntityWhiteEyes.class, "WhiteEyes");
        register(EntityMd3Animal.class, "Md3Animal");
        register(EntityCreeperMD3.class, "CreeperMD3");
        register(EntitySkeletonMD3.class, "SkeletonMD3");
        register(EntityZombieMD3.class, "ZombieMD3");
        register(EntityMinecart618.class, "Minecart618");
        register(EntityPortal.class, "Portal");
        register(EntitySpiderClassic.class, "SpiderClassic");
        register(EntityCreeperClassic.class, "CreeperClassic");
        register(EntityPigClassic.class, "PigClassic");
        register(EntitySkeletonClassic.class, "SkeletonClassic");
        register(EntityZombieClassic.class, "ZombieClassic");
    }

    private static void register(Class<?> type, String id)
    {
        classToId.put(type, id);
        idToClass.put(id, type);
    }

    /** The "id" written with an entity, or null for types that are not saved (players among them). */
    public static String getSaveId(Entity2 entity)
    {
        return classToId.get(entity.getClass());
    }

    /** Builds the entity named by the tag's "id" and loads it, or returns null for an unknown id. */
    public static Entity2 createEntityFromNBT(NBTTagCompound tag, WorldServer2 world)
    {
        Class<?> type = idToClass.get(tag.getString("id"));
        if (type == null)
        {
            System.out.println("No entity is saved under the id " + tag.getString("id"));
            return null;
        }
        Entity2 entity;
        try
        {
            entity = (Entity2) type.getConstructor(WorldServer2.class).newInstance(world);
        }
        catch (ReflectiveOperationException e)
        {
            // A type that cannot be built throws here, whereas the host game's registry prints the
            // exception and returns null, so the entity is skipped.
            throw new IllegalStateException("Cannot create entity " + type.getName(), e);
        }
        entity.readEntityFromNBT(tag);
        return entity;
    }
}
