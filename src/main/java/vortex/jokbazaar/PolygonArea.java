/*
 * Polygon image-map region parsed from a flat "x1,y1,x2,y2,..." coordinate string. The constructor
 * records the vertices and the bounding box and appends a copy of the first vertex to close the
 * ring. It then computes the centroid that getX and getY return. containsPoint tests points by ray
 * casting.
 */
package vortex.jokbazaar;

import java.util.ArrayList;

final class PolygonArea extends ImageMapArea {
	ArrayList<Integer> xList, yList;
	int pointCount, minY, maxY, minX, maxX;
	float centroidX, centroidY;
	final ImageMap owner;

	public PolygonArea(ImageMap owner, int shapeId, String href, String coords) {
		super(owner, shapeId, href);
		this.owner = owner;
		xList = new ArrayList<Integer>();
		yList = new ArrayList<Integer>();
		minY = maxY = minX = maxX = -1;
		String[] coordList = coords.split(",");
		// An unpaired trailing value is skipped; at least one pair is needed because the first
		// vertex is copied below.
		for (int i = 0; i + 1 < coordList.length; i += 2) {
			int x = Integer.parseInt(coordList[i]);
			int y = Integer.parseInt(coordList[i + 1]);
			xList.add(x);
			yList.add(y);
			minY = (minY == -1) ? y : Math.min(minY, y);
			maxY = (maxY == -1) ? y : Math.max(maxY, y);
			minX = (minX == -1) ? x : Math.min(minX, x);
			maxX = (maxX == -1) ? x : Math.max(maxX, x);
		}
		// pointCount excludes the closing copy added next, which lets computeCentroid read index i
		// + 1 without going out of range.
		pointCount = xList.size();
		xList.add(xList.get(0));
		yList.add(yList.get(0));
		computeCentroid();
	}

	private double area() {
		int i, j;
		double area = 0;

		for (i = 0; i < pointCount; i++) {
			j = (i + 1) % pointCount;
			area += xList.get(i) * yList.get(j);
			area -= yList.get(i) * xList.get(j);
		}
		area /= 2.0;
		return (Math.abs(area));
	}

	private void computeCentroid() {
		double centroidX = 0, centroidY = 0;

		for (int i = 0; i < pointCount; i++) {
			centroidX += (xList.get(i) + xList.get(i + 1))
					* (xList.get(i) * yList.get(i + 1) - xList.get(i + 1)
							* yList.get(i));
			centroidY += (yList.get(i) + yList.get(i + 1))
					* (xList.get(i) * yList.get(i + 1) - xList.get(i + 1)
							* yList.get(i));

		}

		// For the square (0,0),(4,0),(4,4),(0,4) both sums are 192 and the area is 16, so 192/96
		// gives a centroid of (2,2).
		centroidX /= (6 * area());
		centroidY /= (6 * area());

		// Truncated toward zero, then made non-negative.
		this.centroidX = Math.abs((int) centroidX);
		this.centroidY = Math.abs((int) centroidY);
	}

	@Override
	public float getX() {
		return centroidX;
	}

	@Override
	public float getY() {
		return centroidY;
	}

	@Override
	public final boolean containsPoint(float px, float py) {
		boolean isInside = false;
		int i, j = pointCount - 1;
		for (i = 0; i < pointCount; i++) {
			// Checks each edge that spans py; a crossing to the right of the point toggles the
			// result, so an odd count of crossings means inside.
			if ((yList.get(i) > py) != (yList.get(j) > py)) {
				float intersectionX = (xList.get(j) - xList.get(i))
						* (py - yList.get(i)) / (yList.get(j) - yList.get(i));
				if (px < xList.get(i) + intersectionX)
					isInside = !isInside;
			}
			j = i;
		}
		return isInside;
	}
}
