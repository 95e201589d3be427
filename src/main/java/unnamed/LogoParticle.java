/*
 * Tracks the height of one logo block on the title screen. Each update keeps the previous height,
 * pulls a raised block down with 0.6 of gravity and 0.9 damping, and now and then kicks a resting
 * block upward; height is clamped at zero. logoTiles points at one of the static tile patterns and
 * starts as logoTilesOriginal.
 */
package unnamed;

class LogoParticle {
	public double height;
	public double prevHeight;
	public double dropSpeed;
	final TitleScreen mainMenu;
	public static String[] logoTilesOriginal = new String[] {" *   * * *   * *** *** *** *** *** ***", " ** ** * **  * *   *   * * * * *    * ", " * * * * * * * **  *   **  *** **   * ", " *   * * *  ** *   *   * * * * *    * ", " *   * * *   * *** *** * * * * *    * "};
	public static String[] logoTilesA1014 = new String[] {" *   * * *   * *** *** *** *** *** ***", " ** ** * **  * *   *   * * * * *    * ", " * * * * * * * **  *   **  *** **   * ", " *   * * *  ** *   *   * * * * *    * ", " *     * *   * *** *** * * * * *    * "};
	public static String[] logoTilesB = new String[] {" *   * * *   * *** *** *** *** *** ***", " ** ** * **  * *   *   * * * * *    * ", " * * * * * * * *   **  **  *** **   * ", " *   * * *  ** *   *   * * * * *    * ", " *   * * *   * *** *** * * * * *    * "};
	public static String[] voxelsintime = new String[] {    "* * *** *   * *** *   ***  * *   *  *** * *   * ***", "* * * *  * *  *   *   *    * **  *   *  * ** ** *  ", "* * * *   *   **  *   ***  * * * *   *  * * * * ** ", "* * * *  * *  *   *     *  * *  **   *  * *   * *  ", " *  *** *   * *** *** ***  * *   *   *  * *   * ***"};
	public static String[] vowelsintime = new String[] {    "* * *** *   * *** *   ***  * *   *  *** * *   * ***", "* * * * * * * *   *   *    * **  *   *  * ** ** *  ", "* * * * * * * **  *   ***  * * * *   *  * * * * ** ", "* * * * ** ** *   *     *  * *  **   *  * *   * *  ", " *  ***  * *  *** *** ***  * *   *   *  * *   * ***"};
	public static String[] logoTiles = logoTilesOriginal;

	public void updateLogoEffects() {
		prevHeight = height;
		if(this.height>0){
		// At rest there is a 0.15% chance per update, since nextDouble must exceed 0.9985, of a
		// 0.75 upward kick.
		dropSpeed-=0.6;}
		else if (TitleScreen.getRandom().nextDouble()>0.9985){
			this.dropSpeed+=.75;
		}
		this.height+=this.dropSpeed;
		this.dropSpeed*=0.9;
		// Landing stops the block dead instead of bouncing.
		if(this.height<0){
			this.height=0;
			this.dropSpeed=0;
		}

	}
	
	public LogoParticle(TitleScreen mainMenu, int offset, int boost){
		this.mainMenu = mainMenu;
		// The start height lies between 10 + boost + offset and 32 above that, so blocks land at
		// different times; prevHeight matches it so the first frame shows no jump.
		prevHeight = height=(10+boost)+(TitleScreen.getRandom().nextDouble()*32)+offset;
	}
}
