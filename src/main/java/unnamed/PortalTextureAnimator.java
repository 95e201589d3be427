/*
 * Precomputes 32 frames of a 16x16 RGBA swirl at construction. Each tick copies the next frame
 * into the inherited imageData, looping every 32 ticks. A pixel's intensity sums two
 * counter-rotating spirals centred at (0,0) and (8,8) with wrap-around, plus noise from a Random
 * seeded with 100, so every instance builds identical frames.
 */
package unnamed;

import java.util.Random;

public class PortalTextureAnimator extends TextureFX {
	private int portalTickCounter = 0;
	/**
	 * 32 frames of 16*16 pixels * 4 bytes = 1024 bytes each.
	 */
	private byte[][] portalTextureData = new byte[32][1024];
	Random random1 = new Random(100L);

	public PortalTextureAnimator() {
		super(Block.timePortal.textureIndex);
		Random random = new Random(100L);

		for(int frame = 0; frame < 32; ++frame) {
			for(int px = 0; px < 16; ++px) {
				for(int py = 0; py < 16; ++py) {
					float intensity = 0.0F;

					for(int spiral = 0; spiral < 2; ++spiral) {
						float centerX = spiral * 8;
						float centerY = spiral * 8;
						// The offset is scaled so that half a tile is 1, and the checks below wrap
						// it into [-1,1) so the pattern tiles seamlessly. For example, px 15 with
						// spiral 0 gives 1.875, which wraps to -0.125.
						float dx = (px - centerX) / 16.0F * 2.0F;
						float dy = (py - centerY) / 16.0F * 2.0F;
						if(dx < -1.0F) {
							dx += 2.0F;
						}

						if(dx >= 1.0F) {
							dx -= 2.0F;
						}

						if(dy < -1.0F) {
							dy += 2.0F;
						}

						if(dy >= 1.0F) {
							dy -= 2.0F;
						}

						float distSq = dx * dx + dy * dy;
						// (spiral*2 - 1) is -1 for spiral 0 and +1 for spiral 1, so the spirals
						// turn in opposite directions. frame/32 * 2π moves the phase one full turn
						// over 32 frames, and distSq*10 twists it more with radius.
						float swirl = (float)Math.atan2(dy, dx) + ((frame / 32.0F) * 3.1415927F * 2.0F - distSq * 10.0F + (spiral * 2)) * (spiral * 2 - 1);
						swirl = (MathHelper.cos(swirl * 2.0F) + 1.0F + Math.max(MathHelper.cos(swirl) * 8.0F, 1.0F) / 2.0F) / (distSq + 1.5F);
						intensity += swirl * 0.15F;
					}

					intensity += random.nextFloat() * 0.1F;
					// Intensity is not clamped. At 1.0 it gives red 85, green 215, blue 255 and
					// alpha 205; above that, blue passes 255 and the (byte) cast keeps only its
					// low 8 bits.
					int red = (int)(intensity * 35.0F + 50.0F);
					int green = (int)(intensity * 215.0F);
					int blue = (int)(intensity * 100.0F + 155.0F);
					int alpha = (int)(intensity * 100.0F + 105.0F);
					int pixel = py * 16 + px;
					this.portalTextureData[frame][pixel * 4 + 0] = (byte)red;
					this.portalTextureData[frame][pixel * 4 + 1] = (byte)green;
					this.portalTextureData[frame][pixel * 4 + 2] = (byte)blue;
					this.portalTextureData[frame][pixel * 4 + 3] = (byte)alpha;
				}
			}
		}

	}

	@Override
	public void onTick() {
		++this.portalTickCounter;
		// Masking with 31 maps the counter to frames 0..31 even after the int counter wraps
		// negative.
		byte[] frameData = this.portalTextureData[this.portalTickCounter & 31];

		for(int pixel = 0; pixel < 256; ++pixel) {
			int red = frameData[pixel * 4 + 0] & 255;
			int green = frameData[pixel * 4 + 1] & 255;
			int blue = frameData[pixel * 4 + 2] & 255;
			int alpha = frameData[pixel * 4 + 3] & 255;
			if(this.anaglyphEnabled) {
				// Red becomes a 30/59/11 weighted mix. For example, (85,215,255) becomes
				// (180,176,204).
				int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
				int anaglyphGreen = (red * 30 + green * 70) / 100;
				int anaglyphBlue = (red * 30 + blue * 70) / 100;
				red = anaglyphRed;
				green = anaglyphGreen;
				blue = anaglyphBlue;
			}

			this.imageData[pixel * 4 + 0] = (byte)red;
			this.imageData[pixel * 4 + 1] = (byte)green;
			this.imageData[pixel * 4 + 2] = (byte)blue;
			this.imageData[pixel * 4 + 3] = (byte)alpha;
		}

	}
}
