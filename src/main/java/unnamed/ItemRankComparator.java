package unnamed;

import java.util.Comparator;

class ItemRankComparator implements Comparator<RankedItem> {
	final RankTable rankTable;
	final RankOwner owner;
	
	ItemRankComparator(RankOwner owner, RankTable rankTable) {
		this.owner = owner;
		this.rankTable = rankTable;
	}
	
	/**
	 * Columns 2, 0 and 1 pick the mine, craft and use stat. Items without a stat sort after those
	 * with one, sortOrder sets the direction, and ties or other columns fall back to ascending
	 * item id.
	 */
	public int compareItems(RankedItem first, RankedItem second) {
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
			
			int firstValue = RankTable.getStatFile(this.owner.parent).getValue(firstStat);
			int secondValue = RankTable.getStatFile(this.owner.parent).getValue(secondStat);
			if(firstValue != secondValue) {
				return (firstValue - secondValue) * this.owner.sortOrder;
			}
		}
		
		return firstId - secondId;
	}
	
	@Override
	public int compare(RankedItem first, RankedItem second) {
		return this.compareItems(first, second);
	}
}
