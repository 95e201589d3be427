package unnamed;

import java.util.Random;

import net.minecraft.avit.mob.EntityClassicHuman;

public class RuinFeature extends Feature
{
    public RuinFeature()
    {
    }

    @Override
    public boolean generate(WorldServer2 world, Random random, int i, int j, int k)
    {
		boolean result = true;
        //checks that the block below is solid
    	if(!(world.getBlockMaterial(i, j - 1, k).blocksMovement()))
		    return false;

		// Six equally likely styles, and only the matching block runs.
		int style = random.nextInt(6);
		
		if(style == 0)
		{
		// Fills only air with planks, in a 5x16 slab from j-8 to j+3.
		for(int ixx=0;ixx<=4;ixx++)
			{
			for(int izx=0;izx<16;izx++)
			{
			for(int ii = -8; ii<=3;ii++)
			{
							if (world.getBlockId(i + ixx, j + ii, k + izx)==0)
							{
								world.setBlock(i + ixx, j + ii, k + izx, Block.planksRDA.blockId);
							}
			}
		}
		}
		for(int ixx=1;ixx<=3;ixx++)
		{
		for(int izx=0;izx<6;izx++)
		{
			for(int ii = 0; ii<=2;ii++)
			{
							world.setBlock(i + ixx, j +ii, k + izx, 0);
			}
		}
    	   	// Three-high stair tunnel that steps down one block per four along z to k+60 (floor
    	   	// j-14). A second flight at z k+61 to k+63 then descends along x from j-15.
    	   	for(int izx=0;izx<15;izx++){for(int ii = 0; ii<=4;ii++){
		
			for(int izw=0;izw<3;izw++){
		world.setBlock(i + ixx, j +izw-izx, k + ii+izx*4, 0);
		world.setBlock(i + ii+izx*4, j +izw-izx-15, k + ixx+60, 0);
		}}
		}}
		}
		
			if(style == 1)
			 {
				// A 3x3 stone pad with a 15-tall pillar from j to j+14 at its centre.
				for(int ii = -1; ii<=1;ii++){
			for(int iii = -1; iii<=1;iii++){
				world.setBlock(i+ii, j, k+iii, Block.blockStone.blockId);
				}
				}
				for(int iiii = 0; iiii<15;iiii++){
					world.setBlock(i, j+iiii, k, Block.blockStone.blockId);
				}
		}
		
		
		if(style == 2){
			// Stone box 5x9x8 with a 5x4x5 block on its far end at j+8. Pass 1 hollows both.
			for(int d = 0; d < 2; d++)
        	{
            int yTemp = d > 0 ? 0 : Block.blockStone.blockId;
            for(int ya = d; ya < 5 - d; ya++)
            for(int yb = d; yb < 9 - d; yb++)
            for(int yc = d; yc < 8 - d; yc++)
            {
                world.setBlock(i + ya, j + yc, k + yb, yTemp);
            }
			for(int ya = d; ya < 5 - d; ya++)
            for(int yb = 5 + d; yb < 9 - d; yb++)
            for(int yc = d; yc < 5 - d; yc++)
            {
                world.setBlock(i + ya, j + yc + 8, k + yb, yTemp);
            }
			}
			// The chest sits on the floor of the lower room.
			world.setBlockAndUpdate(i + 2, j + 1, k + 5, Block.blockChest.blockId);
				ChestTileEntity entityChest = (ChestTileEntity)world.getTileEntity(i + 2, j + 1, k + 5);

			for(int k4 = 0; k4 < 8; k4++)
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
		for(int d = 0; d < 2; d++)
        	{
            for(int ya = 0; ya < 8; ya++)
            for(int yb = d; yb < 6 - d; yb++)
            for(int yc = d; yc < 6 - d; yc++)
            {
				// && binds tighter than ||, so layers 0 to 6 are always set and the top layer only
				// where yb or yc is 4.
				if(ya == 7 && MathHelper.abs(yb) % 4 == 0 && yb != 0 
					|| MathHelper.abs(yc) % 4 == 0 && yc != 0 || ya < 7)
                world.setBlock(i + yb, j + roomHeight + 9 + ya, k + yc, d == 0 ? ya >= 6 ? Block.cobblestoneRD.blockId : Block.blockStone.blockId : 0);

                // Reapplied on every iteration so the 2x2 doorway on the k face stays open after
                // both passes.
                world.setBlock(i + 2, j + roomHeight + 9, k, 0);
                world.setBlock(i + 3, j + roomHeight + 9, k, 0);
                world.setBlock(i + 2, j + roomHeight + 9 + 1, k, 0);
                world.setBlock(i + 3, j + roomHeight + 9 + 1, k, 0);
            }
			}
			// The mound widens upward from ya -1 to 8. Sine thresholds on integer coordinates pick
			// the dirt cells, and the top layer (ya 8) is grass just under the room base.
			for(int ya = -1; ya < 9; ya++)
            for(int yb = -1 - (ya)/2; yb < 9 + (ya)/2; yb++)
            for(int yc = -1 - (ya)/2; yc < 9 + (ya); yc++)
            {
				if((MathHelper.sin(yb) > (0.3f) && MathHelper.sin(yc) > (0.25f) || MathHelper.sin(ya) > (0.25f)))
                {world.setBlock(i + yb, j + roomHeight + ya, k + yc, Block.blockDirt.blockId);
				if(ya == 8) world.setBlock(i + yb, j + roomHeight + ya, k + yc, Block.grassAlpha.blockId);
				}
            }
	}
	
	

			if(style == 4)
			{
				// Gives 0, 8 or 16. Only 16 gives a positive height (square_size-8), so two times
				// in three nothing is built.
				int square_size = 8 * random.nextInt(3);
				for(int d = 0; d < 2; d++)
				for(int ya = d; ya < square_size-8 - d; ya++)
				for(int yb = d; yb < square_size - d; yb++)
				for(int yc = d; yc < square_size - d; yc++)
				{
					world.setBlock(i + yb, j + ya, k + yc, d == 0 ? Block.planksRDA.blockId : 0);
					
					// Openings appear only at ya 4, where yb and yc are both multiples of 3.
					if(d == 0 && (ya > 2 && ya < square_size-11 && ya % 4 == 0 && MathHelper.abs(yb) % 3 == 0 && yb != square_size - d 
					&& MathHelper.abs(yc) % 3 == 0 && yc != square_size - d))
						world.setBlock(i + yb, j + ya, k + yc, 0);
				}
				
			}
		
		//Big boy room
		 if(style == 5)
        {
			int square_size = 6;
			int deepness = 8;
			
			//Xprime and Zprime are the corners
			byte[] Xprime = {1,1,16,16};
			byte[] Zprime = {1,16,1,16};
			
			// One building per corner offset: (1,1), (1,16), (16,1) and (16,16).
			for(byte s = 0; s < 4; s++)
			{
				int Yprime = world.getChunkHeightValue(i + Xprime[s], k + Zprime[s]);
				
				//Digging
				for(int d = 0; d < 2; d++)
				{
				
					for(int ya = d; ya < square_size - d; ya++)
					for(int yb = d; yb < square_size - d; yb++)
					for(int yc = d; yc < deepness; yc++)
					{
						// On the building pass, air beneath any target cell ends generation with
						// false, and the corners already built stay. The hollowing pass is not
						// checked: from its second layer up, the cell below is one it just cleared.
						if(d == 0 && world.getBlockId(i + ya + (Xprime[s]), (Yprime + yc) - 2, k + yb + (Zprime[s]))==0)return false;
						
						// The column runs from Yprime-1 up to Yprime+6.
						world.setBlock(i + ya + (Xprime[s]), (Yprime + yc) - 1, k + yb + (Zprime[s]), d == 0 ? Block.cobblestoneRD.blockId : 0);
					
						if(d == 0 && (yc == deepness - 1 && (ya % 2 == 0 && ya != square_size - d && ya != 0 || yb % 2 == 0 && yb != square_size - d && yb != 0)))
						
							world.setBlock(i + ya + (Xprime[s]), (Yprime + yc) - 1, k + yb + (Zprime[s]), 0);
					}
				}
				//Entrance hole
				for(int yb = MathHelper.floor(square_size/2.5f); yb < MathHelper.floor(square_size/1.4f); yb++)
				for(int yc = 0; yc < MathHelper.floor(square_size/2.5f); yc++)
				{
					// floor(6/2.5) = 2 and floor(6/1.4) = 4, giving a gap 2 wide and 2 high at
					// Yprime to Yprime+1.
					world.setBlock(i + yb + (Xprime[s]), Yprime + yc, k + (Zprime[s]), 0);
				}
				
				// Four humans per corner, 16 in all, placed at height j+1 rather than Yprime. They
				// are spawned only when the world is not remote.
				for(int n = 0; n < 4; n++)
				{
					Entity human = new EntityClassicHuman(world);
					human.setPosition((i + Xprime[s]) + 4, j + 1, (k + Zprime[s]) + 4);
					human.setRotation(150.0F, 0.0F);
					if(!world.isRemote)
						world.spawnEntity(human);
				}
			}
			
			for(byte s = 0; s < 4; s++)
				{
					// The height is read again after building, and the chest goes at Yprime-7.
					int Yprime = world.getChunkHeightValue(i + Xprime[s], k + Zprime[s]);
					world.setBlockAndUpdate(i + 2 + (Xprime[s]), Yprime - deepness + 1, k + (Zprime[s]) + 4, Block.blockChest.blockId);
					ChestTileEntity entityChest = (ChestTileEntity)world.getTileEntity(i + 2 + (Xprime[s]), Yprime - deepness + 1, k + (Zprime[s]) + 4);
				// Every slot is written, including with null results.
				for(int k4 = 0; k4 < entityChest.getSizeInventory(); k4++)
				{
				
					entityChest.setInventorySlotContents(k4, pickCheckLootItem(random));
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
