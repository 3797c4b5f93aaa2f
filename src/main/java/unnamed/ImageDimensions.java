/*
 * Immutable width and height pair that can swap its axes for rotation, and that produces new
 * scaled or divided instances.
 */
package unnamed;

/**
 * Contains information about image size: width and height.
 *
 */
public class ImageDimensions {

	private static final int SB_CAPACITY = 9;
	private static final String EMPTY = "";

	private final int width;
	private final int height;

	public ImageDimensions(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public ImageDimensions(int width, int height, int rotation) {
		// A rotation of 0 or 180 keeps the axes. A rotation of 90, 270 or -90 leaves a nonzero
		// remainder and swaps them.
		if (rotation % 180 == 0) {
			this.width = width;
			this.height = height;
		} else {
			this.width = height;
			this.height = width;
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * @param scale Should be positive number
	 */
	public ImageDimensions scale(float scale) {
		// The cast truncates toward zero: width 101 with scale 0.5 gives 50.5, which becomes 50.
		return new ImageDimensions((int) (this.width * scale), (int) (this.height * scale));
	}

	public ImageDimensions divide(int divider) {
		// Integer division truncates, so 101 / 2 gives 50. A divider of 0 throws
		// ArithmeticException.
		return new ImageDimensions(width / divider, height / divider);
	}

	@Override
	public String toString() {
		// SB_CAPACITY is only the builder's initial size; longer output still fits.
		StringBuilder builder = new StringBuilder(SB_CAPACITY);
		return builder.append(width).append(EMPTY).append(height).toString();
	}
}
