/*
 * A fixed registry of dimension entries, each stored in the static dimensions array at its own id
 * as its constructor runs. Base entries mostly use multiples of 3. The helpers treat id % 3 as a
 * variant within a triple: getSourceDimension rounds down to the multiple of 3, and isSky picks
 * remainder 2. Entries built with the five-argument constructor are flagged alternate and are
 * never picked by chooseRandomDimension. Names are translation keys that getDimensionVersionName
 * turns into "version." keys.
 */
package unnamed;

import java.util.Random;

public class Dimension2 {
	/**
	 * Also the entry's index in dimensions, so it must be below 1024.
	 */
	public int id;
	public String name;
	/**
	 * Set per entry at construction and never changed in this class.
	 */
	public boolean enabled;
	/**
	 * Only entries with this flag set, and not alternate, can be returned by
	 * chooseRandomDimension.
	 */
	public boolean canGenerate;
	/**
	 * True only for entries made with the five-argument constructor; it stays false for all
	 * others.
	 */
	public boolean alternate;
	/**
	 * Must be declared before the constants, because static fields initialise in order and each
	 * constructor writes into this array.
	 */
	public static final Dimension2[] dimensions = new Dimension2[1024];
	
	/**
	 * Ids leave gaps of 3 or more, so the slots in between stay null in dimensions. The null
	 * checks in chooseRandomDimension and the id % 3 helpers rely on those gaps.
	 */
	public static final Dimension2 CAVEGAME = new Dimension2(3, "dimension.cavegame", true, false);
	public static final Dimension2 RD0515 = new Dimension2(6, "dimension.rd20090515", true, true);
	public static final Dimension2 RD16052 = new Dimension2(9, "dimension.rd160052", true, true);
	public static final Dimension2 C02A = new Dimension2(12, "dimension.c2a", false, false);
	public static final Dimension2 C03A = new Dimension2(15, "dimension.c3a", false, false);
	public static final Dimension2 C09A = new Dimension2(18, "dimension.c9a", true, true);
	public static final Dimension2 C011A = new Dimension2(21, "dimension.c11a", true, true);
	public static final Dimension2 C012A = new Dimension2(24, "dimension.c12a", true, false);
	public static final Dimension2 C013A = new Dimension2(27, "dimension.c13a", true, true);
	public static final Dimension2 C014A = new Dimension2(33, "dimension.c14a", true, true);
	public static final Dimension2 C01408A = new Dimension2(36, "dimension.c14a08", true, true);
	public static final Dimension2 C015A = new Dimension2(39, "dimension.c15a", true, true);
	public static final Dimension2 C017A = new Dimension2(42, "dimension.c17a", true, true);
	public static final Dimension2 C019A = new Dimension2(48, "dimension.c19a", true, true);
	public static final Dimension2 C022A = new Dimension2(51, "dimension.c22a", true, true);
	public static final Dimension2 C023A = new Dimension2(54, "dimension.c23a", true, true);
	public static final Dimension2 CST24 = new Dimension2(60, "dimension.cst24", true, true);
	public static final Dimension2 CST26 = new Dimension2(66, "dimension.cst26", true, true);
	public static final Dimension2 C030 = new Dimension2(69, "dimension.c030", true, true);
	public static final Dimension2 INDEV1223 = new Dimension2(72, "dimension.indev1223", true, true);
	public static final Dimension2 INDEV1231 = new Dimension2(75, "dimension.indev1231", true, true);
	public static final Dimension2 INDEV106 = new Dimension2(78, "dimension.indev106", false, false);
	public static final Dimension2 INDEV107 = new Dimension2(81, "dimension.indev107", false, false);
	public static final Dimension2 INDEV110 = new Dimension2(84, "dimension.indev111", true, true);
	public static final Dimension2 INDEV114 = new Dimension2(87, "dimension.indev114", true, true);
	public static final Dimension2 INDEV125 = new Dimension2(90, "dimension.indev125", true, true);
	public static final Dimension2 INDEV128 = new Dimension2(93, "dimension.indev128", true, true);
	public static final Dimension2 INDEV130 = new Dimension2(96, "dimension.indev130", true, true);
	public static final Dimension2 INDEV131 = new Dimension2(99, "dimension.indev131", true, true);
	public static final Dimension2 INDEV205 = new Dimension2(102, "dimension.indev205", true, true);
	public static final Dimension2 INDEV206 = new Dimension2(105, "dimension.indev206", true, true);
	public static final Dimension2 INDEV211 = new Dimension2(108, "dimension.indev211", true, true);
	public static final Dimension2 INDEV223 = new Dimension2(111, "dimension.indev223", true, true);
	public static final Dimension2 INF227 = new Dimension2(117, "dimension.inf227", true, true);
	public static final Dimension2 INF325 = new Dimension2(120, "dimension.inf325", true, true);
	public static final Dimension2 INF327 = new Dimension2(123, "dimension.inf327", true, true);
	public static final Dimension2 INF415 = new Dimension2(126, "dimension.inf415", true, true);
	public static final Dimension2 INF420 = new Dimension2(129, "dimension.inf420", true, true);
	public static final Dimension2 INF608 = new Dimension2(132, "dimension.inf608", true, true);
	public static final Dimension2 INF611 = new Dimension2(135, "dimension.inf611", true, true);
	public static final Dimension2 INF615 = new Dimension2(138, "dimension.inf615", true, true);
	public static final Dimension2 INF616 = new Dimension2(141, "dimension.inf616", true, true);
	public static final Dimension2 INF6172 = new Dimension2(144, "dimension.inf617-2", true, true);
	public static final Dimension2 INF618 = new Dimension2(147, "dimension.inf618", true, true);
	public static final Dimension2 INF625 = new Dimension2(150, "dimension.inf625-1", true, true);
	public static final Dimension2 INF630 = new Dimension2(153, "dimension.inf630-1", true, true);
	public static final Dimension2 A101 = new Dimension2(156, "dimension.alpha101", true, true);
	public static final Dimension2 A102 = new Dimension2(159, "dimension.alpha102", true, true);
	public static final Dimension2 A103 = new Dimension2(162, "dimension.alpha103", true, true);
	public static final Dimension2 A104 = new Dimension2(165, "dimension.alpha104", true, true);
	public static final Dimension2 A105 = new Dimension2(168, "dimension.alpha105", true, true);
	public static final Dimension2 A106 = new Dimension2(171, "dimension.alpha106", true, true);
	public static final Dimension2 A107 = new Dimension2(174, "dimension.alpha107", true, true);
	public static final Dimension2 A108 = new Dimension2(177, "dimension.alpha108", true, true);
	public static final Dimension2 A109 = new Dimension2(180, "dimension.alpha109", true, true);
	public static final Dimension2 A1010 = new Dimension2(183, "dimension.alpha1010", true, true);
	public static final Dimension2 A1011 = new Dimension2(186, "dimension.alpha1011", true, true);
	public static final Dimension2 A1012 = new Dimension2(189, "dimension.alpha1012", true, true);
	public static final Dimension2 A1013 = new Dimension2(192, "dimension.alpha1013", true, true);
	public static final Dimension2 A1014 = new Dimension2(195, "dimension.alpha1014", true, true);
	public static final Dimension2 A1015 = new Dimension2(198, "dimension.alpha1015", true, true);
	public static final Dimension2 A1016 = new Dimension2(201, "dimension.alpha1016", true, true);
	public static final Dimension2 A1017 = new Dimension2(204, "dimension.alpha1017", true, true);
	public static final Dimension2 A110 = new Dimension2(207, "dimension.alpha110", true, true);
	public static final Dimension2 A111 = new Dimension2(210, "dimension.alpha111", true, true);
	public static final Dimension2 A112 = new Dimension2(213, "dimension.alpha112", true, true);
	public static final Dimension2 A120 = new Dimension2(219, "dimension.alpha120", true, true);
	public static final Dimension2 BETA10 = new Dimension2(222, "dimension.beta10", true, true);
	public static final Dimension2 BETA11 = new Dimension2(225, "dimension.beta11", true, true);
	public static final Dimension2 BETA12 = new Dimension2(228, "dimension.beta12", true, true);
	public static final Dimension2 BETA13 = new Dimension2(231, "dimension.beta13", true, true);
	public static final Dimension2 BETA14 = new Dimension2(237, "dimension.beta14", true, true);
	public static final Dimension2 BETA15 = new Dimension2(240, "dimension.beta15", true, true);
	public static final Dimension2 BETA166 = new Dimension2(243, "dimension.beta166", true, true);
	public static final Dimension2 OVERWORLD = new Dimension2(249, "dimension.overworld", true, true);
	public static final Dimension2 BETA18PAX = new Dimension2(258, "dimension.beta18pax", false, false);
	public static final Dimension2 BETA18 = new Dimension2(261, "dimension.beta18", false, false);
	public static final Dimension2 BETA19PRE3 = new Dimension2(267, "dimension.beta19pre3", false, false);
	public static final Dimension2 R10 = new Dimension2(270, "dimension.r10", false, false);
	
	// Alternates
	public static final Dimension2 RUBYDUNG = new Dimension2(0, "dimension.rubydung", false, false, true);
	/**
	 * Alternates are built with both enabled and canGenerate false.
	 */
	public static final Dimension2 C014ADEV = new Dimension2(30, "dimension.c14adev", false, false, true);
	public static final Dimension2 C019ADEV = new Dimension2(45, "dimension.c19adev", false, false, true);
	public static final Dimension2 CST24DEV = new Dimension2(57, "dimension.cst24dev", false, false, true);
	public static final Dimension2 CST26DEV = new Dimension2(63, "dimension.cst26dev", false, false, true);
	public static final Dimension2 INF226 = new Dimension2(114, "dimension.inf226", false, false, true);
	public static final Dimension2 A120DEV = new Dimension2(216, "dimension.alpha120preview", false, false, true);
	public static final Dimension2 B13PCGAMER = new Dimension2(234, "dimension.beta13pcgamer", false, false, true);
	public static final Dimension2 B173DEV = new Dimension2(246, "dimension.beta173dev", false, false, true);
	public static final Dimension2 BETA18JULY = new Dimension2(252, "dimension.beta18july", false, false, true);
	public static final Dimension2 BETA18AUGUST = new Dimension2(255, "dimension.beta18august", false, false, true);
	public static final Dimension2 BETA19PRE3DEV = new Dimension2(264, "dimension.beta19pre3dev", false, false, true);
	public static final Dimension2 MCPE = new Dimension2(273, "dimension.mcpe", false, false, true);
	public static final Dimension2 INFINIMINER = new Dimension2(276, "dimension.infiniminer", false, false, true);
	public static final Dimension2 MC4KA = new Dimension2(279, "dimension.mc4ka", false, false, true);
	public static final Dimension2 MC4KB = new Dimension2(282, "dimension.mc4kb", false, false, true);

	public static final int DIMENSIONS_EXTRA = 2;
	/**
	 * MC4KB.id is 282, so this gives 284, the exclusive upper bound that chooseRandomDimension
	 * scans.
	 */
	public static final int DIMENSION_TOTAL = MC4KB.id + DIMENSIONS_EXTRA;

	static {
		// Runs after every constant above has been registered, since static blocks execute in
		// source order.
		System.out.println(DIMENSION_TOTAL+" dimensions");
	}
	private Dimension2(int id, String name, boolean enabled, boolean canGenerate) {
		this.id = id;
		this.name = name;
		this.enabled = enabled;
		this.canGenerate = canGenerate;

		// A duplicate id raises the Error out of the constructor, since catch (Exception) does not
		// catch an Error, so the existing entry is not overwritten.
		if(dimensions[id] != null) {
			try {
				throw new Error("There\'s a Dimension with Id "+id+" already registered!!");
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		dimensions[id] = this;
	}

	private Dimension2(int id, String name, boolean enabled, boolean canGenerate, boolean isAlternate) {
		this(id, name, enabled, canGenerate);
		// Set after the four-argument constructor has already stored this entry in dimensions.
		this.alternate = isAlternate;
	}
	
	/**
	 * Picks a random generatable, non-alternate dimension among every third id,
	 * falling back to the overworld.
	 */
	public static int chooseRandomDimension(Random rand) {
		// Overworld (249) is the result when no eligible id wins its draw.
		int chosen = OVERWORLD.id;
		// Only multiples of 3 are checked (0, 3, …, 282), so variant ids with a remainder of 1 or
		// 2 are never returned.
		for (int i = 0; i < DIMENSION_TOTAL; i += 3) {
			if (dimensions[i] != null && dimensions[i].canGenerate && !dimensions[i].alternate) {
				// 284 / 9 is 31, so each eligible id has a 1-in-31 chance. A later winner
				// overwrites an earlier one, which favours higher ids.
				if (rand.nextInt(DIMENSION_TOTAL / 9) == 0) {
					chosen = i;
				}
			}
		}
		return chosen;
	}
	
	public static int getSourceDimension(int dimensionId) {
		int sourceId = dimensionId;
		// Rounds down to the base of its triple; for example, 50 and 49 both give 48, and 48 stays
		// 48.
		if(sourceId % 3 > 0) {
			sourceId -= sourceId % 3;
		}
		return sourceId;
	}
	
	/**
	 * Tells whether a dimension id belongs to a sky dimension.
	 */
	public static boolean isSky(int id) {
		return id % 3 == 2;
	}
	
	public static String getDimensionVersionName(WorldServer2 world, Translator translator) {
		// The world's stored dimension is mapped to its base id first, so variant ids share their
		// base's version name.
		return getDimensionVersionName(getSourceDimension(world.getWorldInfo().getDimension()), translator);
	}
	
	public static String getDimensionVersionName(int id, Translator translator) {
		// The name is split on "dimension." treated as a regex. For example, "dimension.c14a"
		// gives ["", "c14a"], which becomes the key "version.c14a". The id must have a registered
		// entry, or the lookup on a null slot throws.
		String[] nameParts = Dimension2.dimensions[id].name.split("dimension.");
		return translator.translateKey("version."+nameParts[1]);
	}
	
}
