package unnamed;

import java.util.Random;

import net.minecraft.avit.mob.EntityClassicHuman;

public class RuinFeature extends Feature
{
    public RuinFeature()
    {
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int x, int y, int z)
    {
		boolean result = true;
        //checks that the block below is solid
    	if(!(world.getBlockMaterial(x, y - 1, z).blocksMovement()))
		    return false;

		// Six equally likely styles, and only the matching block runs.
		int style = random.nextInt(6);
		
		if(style == 0)
		{
		// Fills only air with planks, in a 5x16 slab from y-8 to y+3.
		for(int dx=0;dx<=4;dx++)
			{
			for(int dz=0;dz<16;dz++)
			{
			for(int dy = -8; dy<=3;dy++)
			{
							if (world.getBlockId(x + dx, y + dy, z + dz)==0)
							{
								world.setBlock(x + dx, y + dy, z + dz, Block.planksRDA.blockId);
							}
			}
		}
		}
		for(int dx=1;dx<=3;dx++)
		{
		for(int dz=0;dz<6;dz++)
		{
			for(int dy = 0; dy<=2;dy++)
			{
							world.setBlock(x + dx, y +dy, z + dz, 0);
			}
		}
    	   	// Three-high stair tunnel that steps down one block per four along z to z+60 (floor
    	   	// y-14). A second flight at z+61 to z+63 then descends along x from y-15.
    	   	for(int step=0;step<15;step++){for(int offset = 0; offset<=4;offset++){
		
			for(int dy=0;dy<3;dy++){
		world.setBlock(x + dx, y +dy-step, z + offset+step*4, 0);
		world.setBlock(x + offset+step*4, y +dy-step-15, z + dx+60, 0);
		}}
		}}
		}
		
			if(style == 1)
			 {
				// A 3x3 stone pad with a 15-tall pillar from y to y+14 at its centre.
				for(int dx = -1; dx<=1;dx++){
			for(int dz = -1; dz<=1;dz++){
				world.setBlock(x+dx, y, z+dz, Block.blockStone.blockId);
				}
				}
				for(int dy = 0; dy<15;dy++){
					world.setBlock(x, y+dy, z, Block.blockStone.blockId);
				}
		}
		
		
		if(style == 2){
			// Stone box 5x9x8 with a 5x4x5 block on its far end at y+8. Pass 1 hollows both.
			for(int pass = 0; pass < 2; pass++)
        	{
            int blockId = pass > 0 ? 0 : Block.blockStone.blockId;
            for(int dx = pass; dx < 5 - pass; dx++)
            for(int dz = pass; dz < 9 - pass; dz++)
            for(int dy = pass; dy < 8 - pass; dy++)
            {
                world.setBlock(x + dx, y + dy, z + dz, blockId);
            }
			for(int dx = pass; dx < 5 - pass; dx++)
            for(int dz = 5 + pass; dz < 9 - pass; dz++)
            for(int dy = pass; dy < 5 - pass; dy++)
            {
                world.setBlock(x + dx, y + dy + 8, z + dz, blockId);
            }
			}
			// The chest sits on the floor of the lower room.
			world.setBlockAndUpdate(x + 2, y + 1, z + 5, Block.blockChest.blockId);
				ChestTileEntity entityChest = (ChestTileEntity)world.getTileEntity(x + 2, y + 1, z + 5);

			for(int draw = 0; draw < 8; draw++)
			{
				ItemStack itemstack = pickCheckLootItem(random);

				if (itemstack != null)
				{
					entityChest.setInventorySlotContents(random.nextInt(entityChest.getSizeInventory()), itemstack);
				}
			}
		}
		
	if(style == 3){
		// roomHeight is 14 to 21 and sets where the floating mound starts.
		int roomHeight = 14 + random.nextInt(8);
		for(int pass = 0; pass < 2; pass++)
        	{
            for(int dy = 0; dy < 8; dy++)
            for(int dx = pass; dx < 6 - pass; dx++)
            for(int dz = pass; dz < 6 - pass; dz++)
            {
				// && binds tighter than ||, so layers 0 to 6 are always set and the top layer only
				// where dx or dz is 4.
				if(dy == 7 && MathHelper.abs(dx) % 4 == 0 && dx != 0 
					|| MathHelper.abs(dz) % 4 == 0 && dz != 0 || dy < 7)
                world.setBlock(x + dx, y + roomHeight + 9 + dy, z + dz, pass == 0 ? dy >= 6 ? Block.cobblestoneRD.blockId : Block.blockStone.blockId : 0);

                // Reapplied on every iteration so the 2x2 doorway on the z face stays open after
                // both passes.
                world.setBlock(x + 2, y + roomHeight + 9, z, 0);
                world.setBlock(x + 3, y + roomHeight + 9, z, 0);
                world.setBlock(x + 2, y + roomHeight + 9 + 1, z, 0);
                world.setBlock(x + 3, y + roomHeight + 9 + 1, z, 0);
            }
			}
			// The mound widens upward from dy -1 to 8. Sine thresholds on integer coordinates pick
			// the dirt cells, and the top layer (dy 8) is grass just under the room base.
			for(int dy = -1; dy < 9; dy++)
            for(int dx = -1 - (dy)/2; dx < 9 + (dy)/2; dx++)
            for(int dz = -1 - (dy)/2; dz < 9 + (dy); dz++)
            {
				if((MathHelper.sin(dx) > (0.3f) && MathHelper.sin(dz) > (0.25f) || MathHelper.sin(dy) > (0.25f)))
                {world.setBlock(x + dx, y + roomHeight + dy, z + dz, Block.blockDirt.blockId);
				if(dy == 8) world.setBlock(x + dx, y + roomHeight + dy, z + dz, Block.grassAlpha.blockId);
				}
            }
	}
	
	

			if(style == 4)
			{
				// Gives 0, 8 or 16. Only 16 gives a positive height (square_size-8), so two times
				// in three nothing is built.
				int square_size = 8 * random.nextInt(3);
				for(int pass = 0; pass < 2; pass++)
				for(int dy = pass; dy < square_size-8 - pass; dy++)
				for(int dx = pass; dx < square_size - pass; dx++)
				for(int dz = pass; dz < square_size - pass; dz++)
				{
					world.setBlock(x + dx, y + dy, z + dz, pass == 0 ? Block.planksRDA.blockId : 0);
					
					// Openings appear only at dy 4, where dx and dz are both multiples of 3.
					if(pass == 0 && (dy > 2 && dy < square_size-11 && dy % 4 == 0 && MathHelper.abs(dx) % 3 == 0 && dx != square_size - pass 
					&& MathHelper.abs(dz) % 3 == 0 && dz != square_size - pass))
						world.setBlock(x + dx, y + dy, z + dz, 0);
				}
				
			}
		
		//Big boy room
		 if(style == 5)
        {
			int square_size = 6;
			int deepness = 8;
			
			//cornerX and cornerZ are the corners
			byte[] cornerX = {1,1,16,16};
			byte[] cornerZ = {1,16,1,16};
			
			// One building per corner offset: (1,1), (1,16), (16,1) and (16,16).
			for(byte corner = 0; corner < 4; corner++)
			{
				int surfaceY = world.getChunkHeightValue(x + cornerX[corner], z + cornerZ[corner]);
				
				//Digging
				for(int pass = 0; pass < 2; pass++)
				{
				
					for(int dx = pass; dx < square_size - pass; dx++)
					for(int dz = pass; dz < square_size - pass; dz++)
					for(int dy = pass; dy < deepness; dy++)
					{
						// On the building pass, air beneath any target cell ends generation with
						// false, and the corners already built stay. The hollowing pass is not
						// checked: from its second layer up, the cell below is one it just cleared.
						if(pass == 0 && world.getBlockId(x + dx + (cornerX[corner]), (surfaceY + dy) - 2, z + dz + (cornerZ[corner]))==0)return false;
						
						// The column runs from surfaceY-1 up to surfaceY+6.
						world.setBlock(x + dx + (cornerX[corner]), (surfaceY + dy) - 1, z + dz + (cornerZ[corner]), pass == 0 ? Block.cobblestoneRD.blockId : 0);
					
						if(pass == 0 && (dy == deepness - 1 && (dx % 2 == 0 && dx != square_size - pass && dx != 0 || dz % 2 == 0 && dz != square_size - pass && dz != 0)))
						
							world.setBlock(x + dx + (cornerX[corner]), (surfaceY + dy) - 1, z + dz + (cornerZ[corner]), 0);
					}
				}
				//Entrance hole
				for(int dx = MathHelper.floor(square_size/2.5f); dx < MathHelper.floor(square_size/1.4f); dx++)
				for(int dy = 0; dy < MathHelper.floor(square_size/2.5f); dy++)
				{
					// floor(6/2.5) = 2 and floor(6/1.4) = 4, giving a gap 2 wide and 2 high at
					// surfaceY to surfaceY+1.
					world.setBlock(x + dx + (cornerX[corner]), surfaceY + dy, z + (cornerZ[corner]), 0);
				}
				
				// Four humans per corner, 16 in all, placed at height y+1 rather than surfaceY. They
				// are spawned only when the world is not remote.
				for(int n = 0; n < 4; n++)
				{
					Entity human = new EntityClassicHuman(world);
					human.setPosition((x + cornerX[corner]) + 4, y + 1, (z + cornerZ[corner]) + 4);
					human.setRotation(150.0F, 0.0F);
					if(!world.isRemote)
						world.spawnEntity(human);
				}
			}
			
			for(byte corner = 0; corner < 4; corner++)
				{
					// The height is read again after building, and the chest goes at surfaceY-7.
					int surfaceY = world.getChunkHeightValue(x + cornerX[corner], z + cornerZ[corner]);
					world.setBlockAndUpdate(x + 2 + (cornerX[corner]), surfaceY - deepness + 1, z + (cornerZ[corner]) + 4, Block.blockChest.blockId);
					ChestTileEntity entityChest = (ChestTileEntity)world.getTileEntity(x + 2 + (cornerX[corner]), surfaceY - deepness + 1, z + (cornerZ[corner]) + 4);
				// Every slot is written, including with null results.
				for(int slot = 0; slot < entityChest.getSizeInventory(); slot++)
				{
				
					entityChest.setInventorySlotContents(slot, pickCheckLootItem(random));
				}
				}
			}
			
		return result;
    }
	    
		private ItemStack pickCheckLootItem(Random random)
    {
		// Categories 11 to 29 and failed rare rolls give null, so at least 19 in 30 draws are
		// empty. The extra roll runs only for its own category.
		int slotCategory = random.nextInt(30);
		if(slotCategory == 0){
					return new ItemStack(Block.blockDirt, 1 + random.nextInt(63));}
		else if(slotCategory == 1){
					return new ItemStack(Block.cobblestone, random.nextInt(4)+1);}
		else if(slotCategory == 2){
					return new ItemStack(Block.blockStone, random.nextInt(3)+1);}
		else if(slotCategory == 3){
					return new ItemStack(Items.swordWood);}
		else if(slotCategory == 4){
					return new ItemStack(Items.stick, random.nextInt(8)+1);}
        else if(slotCategory == 5){
					return new ItemStack(Items.silk, random.nextInt(4)+1);}
		else if(slotCategory == 6){
					return new ItemStack(Items.coal);}
		else if(slotCategory == 7 && random.nextInt(100) == 0){
					return new ItemStack(Items.compass);}
		else if(slotCategory == 8 && random.nextInt(2) == 0){
					return new ItemStack(Block.planksRDA, random.nextInt(48)+1, 1 + random.nextInt(2));}
		else if(slotCategory == 9 && random.nextInt(10) == 0){
					return new ItemStack(Block.planksRDB, 1 + random.nextInt(32));}
		else if(slotCategory == 10){
					return new ItemStack(Items.porkRaw);}
				else
					return null;
	}
}
