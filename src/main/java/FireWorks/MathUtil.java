package FireWorks;

public class MathUtil {
	/** The same angle in degrees within [-180, 180): 270 gives -90, 180 gives -180. */
	public static double normaliseAngle(double angle) {
		// Java's % keeps the dividend's sign, so 360 is added before the second %: -550 gives -10,
		// then 350, then 170.
		return ((angle + 180) % 360 + 360) % 360 - 180;
	}
}
