/*
 * Holds an origin and a scale per axis, with the origin at zero and each scale at 1000.
 */
package app.navi;

public final class ZoomParams {
	public double	originX	= 0;
	public double	originY	= 0;
	public double	originZ	= 0;
	public double	scaleX;
	public double	scaleY;
	public double	scaleZ;

	public ZoomParams() {
		scaleX = 1000;
		scaleY = 1000;
		scaleZ = 1000;
	}
}
