// Stand-in for the host game's item class and item registry (Item and Items are one class here).
package unnamed;

import java.util.Random;

import net.minecraft.avit.ItemBlockCoral;

public class Items
{
    protected static Random random = new Random();
    public static Items[] itemsList = new Items[32000];

    /**
     * The ids in this registry do not follow the host game's. There, id 256 is the iron shovel
     * rather than the stone one, flint and steel is 259 and coal is 263. Here those items sit on
     * 277 and 282.
     */
    public static Items shovelStone = new ItemShovel(0, ToolMaterial.STONE).setUnlocalizedName("shovelStone");
    public static Items pickaxeWood = new ItemPickaxe(1, ToolMaterial.WOOD).setUnlocalizedName("pickaxeWood");
    public static Items pickaxeStone = new ItemPickaxe(2, ToolMaterial.STONE).setUnlocalizedName("pickaxeStone");
    public static Items pickaxeSteel = new ItemPickaxe(3, ToolMaterial.IRON).setUnlocalizedName("pickaxeSteel");
    public static Items pickaxeDiamond = new ItemPickaxe(4, ToolMaterial.EMERALD).setUnlocalizedName("pickaxeDiamond");
    public static Items pickaxeGold = new ItemPickaxe(5, ToolMaterial.GOLD).setUnlocalizedName("pickaxeGold");
    public static Items axeWood = new BlockBush(6, ToolMaterial.WOOD).setUnlocalizedName("axeWood");
    public static Items axeStone = new BlockBush(7, ToolMaterial.STONE).setUnlocalizedName("axeStone");
    public static Items axeSteel = new BlockBush(8, ToolMaterial.IRON).setUnlocalizedName("axeSteel");
    public static Items axeDiamond = new BlockBush(9, ToolMaterial.EMERALD).setUnlocalizedName("axeDiamond");
    public static Items axeGold = new BlockBush(10, ToolMaterial.GOLD).setUnlocalizedName("axeGold");
    public static Items swordWood = new SwordItem(11, ToolMaterial.WOOD).setUnlocalizedName("swordWood");
    public static Items swordStone = new SwordItem(12, ToolMaterial.STONE).setUnlocalizedName("swordStone");
    public static Items swordSteel = new SwordItem(13, ToolMaterial.IRON).setUnlocalizedName("swordSteel");
    public static Items swordDiamond = new SwordItem(14, ToolMaterial.EMERALD).setUnlocalizedName("swordDiamond");
    public static Items swordGold = new SwordItem(15, ToolMaterial.GOLD).setUnlocalizedName("swordGold");
    public static Items hoeWood = new HoeItem(16, ToolMaterial.WOOD).setUnlocalizedName("hoeWood");
    public static Items hoeStone = new HoeItem(17, ToolMaterial.STONE).setUnlocalizedName("hoeStone");
    public static Items hoeSteel = new HoeItem(18, ToolMaterial.IRON).setUnlocalizedName("hoeSteel");
    public static Items hoeDiamond = new HoeItem(19, ToolMaterial.EMERALD).setUnlocalizedName("hoeDiamond");
    public static Items hoeGold = new HoeItem(20, ToolMaterial.GOLD).setUnlocalizedName("hoeGold");
    public static Items flintAndSteel = new ItemFlintAndSteel(21).setUnlocalizedName("flintAndSteel");
    public static Items appleRed = new FoodItem(22, 4, false).setUnlocalizedName("appleRed");
    public static Items appleGold = new FoodItem(23, 20, false).setUnlocalizedName("appleGold");
    public static Items bow = new Items(24).setMaxStackSize(1).setUnlocalizedName("bow");
    public static Items arrow = new Items(25).setUnlocalizedName("arrow");
    public static Items coal = new Items(26).setUnlocalizedName("coal");
    public static Items diamond = new Items(27).setUnlocalizedName("diamond");
    public static Items ingotIron = new Items(28).setUnlocalizedName("ingotIron");
    public static Items ingotGold = new Items(29).setUnlocalizedName("ingotGold");
    public static Items stick = new Items(30).setUnlocalizedName("stick");
    public static Items bowl = new Items(31).setUnlocalizedName("bowl");
    public static Items silk = new Items(32).setUnlocalizedName("silk");
    public static Items feather = new Items(33).setUnlocalizedName("feather");
    public static Items gunpowder = new Items(34).setUnlocalizedName("gunpowder");
    public static Items seeds = new ItemPlacer(35, Block.blockCrops).setUnlocalizedName("seeds");
    public static Items wheat = new Items(36).setUnlocalizedName("wheat");
    public static Items bread = new FoodItem(37, 5, false).setUnlocalizedName("bread");
    public static Items helmetLeather = new ItemArmor(38, 0, 0).setUnlocalizedName("helmetLeather");
    public static Items plateLeather = new ItemArmor(39, 0, 1).setUnlocalizedName("plateLeather");
    public static Items legsLeather = new ItemArmor(40, 0, 2).setUnlocalizedName("legsLeather");
    public static Items bootsLeather = new ItemArmor(41, 0, 3).setUnlocalizedName("bootsLeather");
    public static Items helmetChain = new ItemArmor(42, 1, 0).setUnlocalizedName("helmetChain");
    public static Items plateChain = new ItemArmor(43, 1, 1).setUnlocalizedName("plateChain");
    public static Items legsChain = new ItemArmor(44, 1, 2).setUnlocalizedName("legsChain");
    public static Items bootsChain = new ItemArmor(45, 1, 3).setUnlocalizedName("bootsChain");
    public static Items helmetSteel = new ItemArmor(46, 2, 0).setUnlocalizedName("helmetSteel");
    public static Items plateSteel = new ItemArmor(47, 2, 1).setUnlocalizedName("plateSteel");
    public static Items legsSteel = new ItemArmor(48, 2, 2).setUnlocalizedName("legsSteel");
    public static Items bootsSteel = new ItemArmor(49, 2, 3).setUnlocalizedName("bootsSteel");
    public static Items helmetDiamond = new ItemArmor(50, 3, 0).setUnlocalizedName("helmetDiamond");
    public static Items plateDiamond = new ItemArmor(51, 3, 1).setUnlocalizedName("plateDiamond");
    public static Items legsDiamond = new ItemArmor(52, 3, 2).setUnlocalizedName("legsDiamond");
    public static Items bootsDiamond = new ItemArmor(53, 3, 3).setUnlocalizedName("bootsDiamond");
    public static Items helmetGold = new ItemArmor(54, 4, 0).setUnlocalizedName("helmetGold");
    public static Items plateGold = new ItemArmor(55, 4, 1).setUnlocalizedName("plateGold");
    public static Items legsGold = new ItemArmor(56, 4, 2).setUnlocalizedName("legsGold");
    public static Items bootsGold = new ItemArmor(57, 4, 3).setUnlocalizedName("bootsGold");
    public static Items flint = new Items(58).setUnlocalizedName("flint");
    public static Items porkRaw = new FoodItem(59, 3, true).setUnlocalizedName("porkRaw");
    public static Items porkCooked = new FoodItem(60, 8, true).setUnlocalizedName("porkCooked");
    public static Items painting = new Items(61).setUnlocalizedName("painting");
    public static Items sign = new Items(62).setMaxStackSize(1).setUnlocalizedName("sign");
    public static Items doorWood = new ItemPlacer(63, Block.blockDoorWood).setMaxStackSize(1).setUnlocalizedName("doorWood");
    public static Items bucketEmpty = new Items(64).setMaxStackSize(1).setUnlocalizedName("bucketEmpty");
    public static Items bucketWater = new Items(65).setMaxStackSize(1).setContainerItem(bucketEmpty).setUnlocalizedName("bucketWater");
    public static Items bucketLava = new Items(66).setMaxStackSize(1).setContainerItem(bucketEmpty).setUnlocalizedName("bucketLava");
    public static Items minecartEmpty = new Items(67).setMaxStackSize(1).setUnlocalizedName("minecartEmpty");
    public static Items saddle = new Items(68).setMaxStackSize(1).setUnlocalizedName("saddle");
    public static Items doorSteel = new ItemPlacer(69, Block.blockDoorIron).setMaxStackSize(1).setUnlocalizedName("doorSteel");
    public static Items redstone = new ItemPlacer(70, Block.blockRedstoneWire).setUnlocalizedName("redstone");
    public static Items snowball = new Items(71).setMaxStackSize(16).setUnlocalizedName("snowball");
    public static Items boat = new Items(72).setMaxStackSize(1).setUnlocalizedName("boat");
    public static Items leather = new Items(73).setUnlocalizedName("leather");
    public static Items brick = new Items(74).setUnlocalizedName("brick");
    public static Items clay = new Items(75).setUnlocalizedName("clay");
    public static Items reed = new ItemPlacer(76, Block.blockReed).setUnlocalizedName("reed");
    public static Items paper = new Items(77).setUnlocalizedName("paper");
    public static Items book = new Items(78).setUnlocalizedName("book");
    public static Items slimeBall = new Items(79).setUnlocalizedName("slimeBall");
    public static Items minecartCrate = new Items(80).setMaxStackSize(1).setUnlocalizedName("minecartCrate");
    public static Items minecartPowered = new Items(81).setMaxStackSize(1).setUnlocalizedName("minecartPowered");
    public static Items egg = new Items(82).setMaxStackSize(16).setUnlocalizedName("egg");
    public static Items compass = new Items(83).setUnlocalizedName("compass");
    public static Items fishingRod = new ItemBow(84).setUnlocalizedName("fishingRod");
    public static Items clock = new Items(85).setUnlocalizedName("clock");
    public static Items glowstoneDust = new Items(86).setUnlocalizedName("glowstoneDust");
    public static Items fishRaw = new FoodItem(87, 2, false).setUnlocalizedName("fishRaw");
    public static Items fishCooked = new FoodItem(88, 5, false).setUnlocalizedName("fishCooked");
    public static Items dyePowder = new Items(89).setHasSubtypes(true).setUnlocalizedName("dyePowder");
    public static Items bone = new Items(90).setUnlocalizedName("bone");
    public static Items sugar = new Items(91).setUnlocalizedName("sugar");
    public static Items cake = new ItemPlacer(92, Block.blockCake).setMaxStackSize(1).setUnlocalizedName("cake");
    public static Items bed = new Items(93).setMaxStackSize(1).setUnlocalizedName("bed");
    public static Items redstoneRepeater = new ItemPlacer(94, Block.blockRepeaterIdle).setUnlocalizedName("redstoneRepeater");
    public static Items cookie = new FoodItem(95, 1, false).setUnlocalizedName("cookie");
    public static Items map = new ItemMap(96).setUnlocalizedName("map");
    public static Items shears = new Items(97).setMaxStackSize(1).setMaxDamage(238).setUnlocalizedName("shears");
    public static Items POTION = new Items(98).setMaxStackSize(1).setHasSubtypes(true).setUnlocalizedName("POTION");
    public static Items splashPotion = new Items(99).setMaxStackSize(1).setHasSubtypes(true).setUnlocalizedName("splashPotion");
    public static Items fireball = new Items(100).setUnlocalizedName("fireball");
    /** The first of twelve records on consecutive ids (dungeon loot picks record13.itemId + 0..11). */
    public static Items record13 = new ItemRecord(101).setUnlocalizedName("record13");

    // The modification's own entries
    public static Items flintAndSteelEarlyIndev = new ItemFlintAndSteel(120).setUnlocalizedName("flintAndSteelEarlyIndev");
    public static Items flintAndSteelMidIndev = new ItemFlintAndSteel(121).setUnlocalizedName("flintAndSteelMidIndev");
    public static Items ingotClassicGold = new Items(122).setUnlocalizedName("ingotClassicGold");
    public static Items ruby = new Items(123).setUnlocalizedName("ruby");
    public static Items emerald = new Items(124).setUnlocalizedName("emerald");
    public static Items portalGun = new Items(125).setMaxStackSize(1).setUnlocalizedName("portalGun");
    public static Items materialItem1 = new Items(126).setUnlocalizedName("materialItem1");
    public static Items materialItem2 = new Items(127).setUnlocalizedName("materialItem2");
    public static Items materialItem3 = new Items(128).setUnlocalizedName("materialItem3");
    public static Items helmetItem0 = new ItemArmor(129, 0, 0).setUnlocalizedName("helmetItem0");
    public static Items helmetItem1 = new ItemArmor(130, 1, 0).setUnlocalizedName("helmetItem1");
    public static Items helmetItem2 = new ItemArmor(131, 2, 0).setUnlocalizedName("helmetItem2");
    public static Items helmetItem3 = new ItemArmor(132, 3, 0).setUnlocalizedName("helmetItem3");
    public static Items chestplateItem0 = new ItemArmor(133, 0, 1).setUnlocalizedName("chestplateItem0");
    public static Items chestplateItem1 = new ItemArmor(134, 1, 1).setUnlocalizedName("chestplateItem1");
    public static Items chestplateItem2 = new ItemArmor(135, 2, 1).setUnlocalizedName("chestplateItem2");
    public static Items chestplateItem3 = new ItemArmor(136, 3, 1).setUnlocalizedName("chestplateItem3");
    public static Items leggingsItem0 = new ItemArmor(137, 0, 2).setUnlocalizedName("leggingsItem0");
    public static Items leggingsItem1 = new ItemArmor(138, 1, 2).setUnlocalizedName("leggingsItem1");
    public static Items leggingsItem2 = new ItemArmor(139, 2, 2).setUnlocalizedName("leggingsItem2");
    public static Items leggingsItem3 = new ItemArmor(140, 3, 2).setUnlocalizedName("leggingsItem3");
    public static Items bootsItem0 = new ItemArmor(141, 0, 3).setUnlocalizedName("bootsItem0");
    public static Items bootsItem1 = new ItemArmor(142, 1, 3).setUnlocalizedName("bootsItem1");
    public static Items bootsItem2 = new ItemArmor(143, 2, 3).setUnlocalizedName("bootsItem2");
    public static Items bootsItem3 = new ItemArmor(144, 3, 3).setUnlocalizedName("bootsItem3");
    public static Items commonMonsterDrop = new Items(145).setUnlocalizedName("commonMonsterDrop");
    public static Items indev206MonsterDrop = new Items(146).setUnlocalizedName("indev206MonsterDrop");
    public static Items extraMonsterDrop = new Items(147).setUnlocalizedName("extraMonsterDrop");
    public static Items specialDrop = new Items(148).setUnlocalizedName("specialDrop");
    public static Items key = new Items(149).setMaxStackSize(1).setUnlocalizedName("key");
    public static Items coin = new Items(150).setUnlocalizedName("coin");
    public static Items quiver = new Items(151).setMaxStackSize(1).setUnlocalizedName("quiver");
    public static Items lapis = new Items(152).setUnlocalizedName("lapis");
    public static Items signItem = new Items(154).setUnlocalizedName("signItem");
    public static Items rareItem = new Items(155).setUnlocalizedName("rareItem");
    public static Items lootRoomPrize = new Items(156).setUnlocalizedName("lootRoomPrize");
    public static Items lootRoomTreasure = new Items(157).setUnlocalizedName("lootRoomTreasure");
    public static Items dungeonBulkLoot = new Items(158).setUnlocalizedName("dungeonBulkLoot");
    public static Items dungeonSupplyLoot = new Items(159).setUnlocalizedName("dungeonSupplyLoot");
    public static Items dungeonStoreLoot = new Items(160).setUnlocalizedName("dungeonStoreLoot");
    public static Items dungeonCacheLoot = new Items(161).setUnlocalizedName("dungeonCacheLoot");
    public static Items dungeonHoardLoot = new Items(162).setUnlocalizedName("dungeonHoardLoot");
    public static Items dungeonStashLoot = new Items(163).setUnlocalizedName("dungeonStashLoot");
    public static Items dungeonSingleLoot = new Items(164).setUnlocalizedName("dungeonSingleLoot");
    public static Items dungeonRareLoot = new Items(165).setUnlocalizedName("dungeonRareLoot");
    public static Items dungeonChanceLoot = new Items(166).setUnlocalizedName("dungeonChanceLoot");
    /** The first of two loot items on consecutive ids (DungeonFeature3 picks itemId + 0..1). */
    public static Items dungeonPairedLoot = new Items(167).setUnlocalizedName("dungeonPairedLoot");
    // Item forms of blocks that the tree names as items; Block's static table registers its own
    // instance under the same id, and either one serves.
    public static Items woolItem = new ItemClothBlock(35 - 256).setUnlocalizedName("woolItem");
    public static Items coral = new ItemBlockCoral(149 - 256).setUnlocalizedName("coral");
    public static Items stoneStairsItem = new ItemBlock(67 - 256);

    static
    {
        for (int i = 1; i < 12; ++i)
        {
            new ItemRecord(101 + i).setUnlocalizedName("record");
        }
        new Items(168).setUnlocalizedName("dungeonPairedLoot");
    }

    public final int itemId;
    protected int maxStackSize = 64;
    private int maxDamage;
    protected int iconIndex;
    protected boolean hasSubtypes;
    private Items containerItem;
    private String unlocalizedName;

    public Items(int id)
    {
        this.itemId = 256 + id;
        // A second item built on the same id silently replaces the first in this stub. The host
        // game's item constructor prints a conflict message before it replaces the entry.
        itemsList[256 + id] = this;
    }

    public Items setMaxStackSize(int size)
    {
        this.maxStackSize = size;
        return this;
    }

    public int getMaxStackSize()
    {
        return this.maxStackSize;
    }

    public Items setMaxDamage(int damage)
    {
        this.maxDamage = damage;
        return this;
    }

    public int getMaxDamage()
    {
        return this.maxDamage;
    }

    public boolean isDamageable()
    {
        return this.maxDamage > 0 && !this.hasSubtypes;
    }

    public Items setHasSubtypes(boolean subtypes)
    {
        this.hasSubtypes = subtypes;
        return this;
    }

    public boolean getHasSubtypes()
    {
        return this.hasSubtypes;
    }

    /** The block metadata an item form places for a given item damage. */
    public int getMetadata(int damage)
    {
        return 0;
    }

    public int getIconFromDamage(int damage)
    {
        // Nothing in this stub ever sets iconIndex, so any item without its own override reports
        // icon 0. The host game gives each item its icon through a setter while it builds the
        // registry.
        return this.iconIndex;
    }

    public int getIconIndex(ItemStack stack)
    {
        return this.getIconFromDamage(stack.getItemDamage());
    }

    public Items setContainerItem(Items item)
    {
        this.containerItem = item;
        return this;
    }

    public boolean hasContainerItem()
    {
        return this.containerItem != null;
    }

    public Items getContainerItem()
    {
        return this.containerItem;
    }

    public Items setUnlocalizedName(String name)
    {
        this.unlocalizedName = "item." + name;
        return this;
    }

    public String getName()
    {
        return this.unlocalizedName;
    }

    public float getStrVsBlock(ItemStack stack, Block block)
    {
        return 1.0F;
    }

    public boolean canHarvestBlock(Block block)
    {
        return false;
    }

    public int getDamageVsEntity(Entity2 entity)
    {
        return 1;
    }

    public boolean hitEntity(ItemStack stack, Entity target, PlayerEntity attacker)
    {
        return false;
    }

    public void useItemOnEntity(ItemStack stack, Entity target)
    {
    }

    public boolean isFull3D()
    {
        return false;
    }

    public boolean isAlwaysUsable()
    {
        return false;
    }

    public boolean onItemUse(ItemStack stack, PlayerEntity player, WorldServer2 world, int x, int y, int z, int side)
    {
        return false;
    }

    public ItemStack onItemRightClick(ItemStack stack, WorldServer2 world, PlayerEntity player)
    {
        return stack;
    }

    public void onUpdate(ItemStack stack, WorldServer2 world, Entity2 entity, int slot, boolean held)
    {
    }

    public void onCreated(ItemStack stack, WorldServer2 world, PlayerEntity player)
    {
    }
}
