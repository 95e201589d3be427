/*
 * Reuses the CaveGameProvider setup for a hell dimension: the constructor switches on the fog,
 * no-sky and hell flags and uses dimension -1, with a red sky and a fixed sun angle.
 */
package unnamed;

public class CaveGameHellProvider extends CaveGameProvider {
	public CaveGameHellProvider() {
		dimension = -1;
        hasNoSky = true;
        hasFog = true;
        isHell = true;
	}

	@Override
	public int getSkyColor(int x, int z) {
		return 0xFF1100;
	}
	
	@Override
	public float getSunAngle(long worldTime, float partialTicks) {
		return 0.5f;
	}
}
