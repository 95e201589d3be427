package unnamed;

import java.util.Comparator;

class ItemRankComparator implements Comparator<StatBase> {
	final SortableScreen rankTable;
	final GuiSortableList owner;
	
	ItemRankComparator(GuiSortableList owner, SortableScreen rankTable) {
		this.owner = owner;
		this.rankTable = rankTable;
	}
	
	/**
	 * Columns 2, 0 and 1 pick the mine, craft and use stat. Items without a stat sort after those
	 * with one, sortMode sets the direction, and ties or other columns fall back to ascending
	 * item id.
	 */
	public int compareItems(StatBase first, StatBase second) {
		int firstId = first.getItemId();
		int secondId = second.getItemId();
		StatBase firstStat = null;
		StatBase secondStat = null;
		if(this.owner.sortColumn == 2) {
			firstStat = StatList.mineStats[firstId];
			secondStat = StatList.mineStats[secondId];
		} else if(this.owner.sortColumn == 0) {
			firstStat = StatList.craftStats[firstId];
			secondStat = StatList.craftStats[secondId];
		} else if(this.owner.sortColumn == 1) {
			firstStat = StatList.useStats[firstId];
			secondStat = StatList.useStats[secondId];
		}
		
		if(firstStat != null || secondStat != null) {
			if(firstStat == null) {
				return 1;
			}
			
			if(secondStat == null) {
				return -1;
			}
			
			int firstValue = SortableScreen.getStatFile(this.owner.owner).getValue(firstStat);
			int secondValue = SortableScreen.getStatFile(this.owner.owner).getValue(secondStat);
			if(firstValue != secondValue) {
				return (firstValue - secondValue) * this.owner.sortMode;
			}
		}
		
		return firstId - secondId;
	}
	
	@Override
	public int compare(StatBase first, StatBase second) {
		return this.compareItems(first, second);
	}
}
