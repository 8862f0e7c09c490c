import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import processing.awt.PGraphicsJava2D;

/**
 * Runs the sketch's own setup() and draw() on an offscreen Java2D renderer, so no window opens.
 */
public class voronoi_vis3Test {

    voronoi_vis3 sketch;

    @Before
    public void setUp() {
        sketch = new voronoi_vis3();
        PGraphicsJava2D g = new PGraphicsJava2D();
        g.setParent(sketch);
        g.setPrimary(false);
        g.setSize(512, 512);
        sketch.g = g;
        g.beginDraw();
        sketch.setup();
    }

    void place(float[][] xy) {
        sketch.nPoints = xy.length;
        sketch.points = new voronoi_vis3.Point[xy.length];
        for (int i = 0; i < xy.length; i++) {
            sketch.points[i] = sketch.new Point();
            sketch.points[i].x = xy[i][0];
            sketch.points[i].y = xy[i][1];
        }
    }

    @Test
    public void startPutsPointsInsideWindowAndDrawsThemAsBlackCrosses() {
        assertEquals(100, sketch.nPoints);
        for (int p = 0; p < sketch.nPoints; p++) {
            float x = sketch.points[p].x, y = sketch.points[p].y;
            assertTrue(x >= 0 && x < 512 && y >= 0 && y < 512);
        }
        // Three points on row 0 keep every line of that row within 256 pixels of it, so none
        // ends on or crosses the point at (256, 500).
        sketch.points[0].x = 0;   sketch.points[0].y = 0;
        sketch.points[1].x = 256; sketch.points[1].y = 0;
        sketch.points[2].x = 511; sketch.points[2].y = 0;
        sketch.points[3].x = 256; sketch.points[3].y = 500;
        sketch.draw();
        int black = sketch.color(0, 0, 0);
        int[][] cross = {{0, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int[] d : cross) {
            assertEquals(black, sketch.g.get(256 + d[0], 500 + d[1]));
        }
    }

    @Test
    public void nearerPointAfterClosestTakesItsPlaceOnRowZeroThenRowFollowsMouse() {
        // for the row's last pixel, (511, 0): 300, then 111, then about 15 away
        place(new float[][] {{511, 300}, {400, 0}, {500, 10}});
        sketch.mouseY = 300;
        sketch.draw();
        assertEquals(2, sketch.closestIndex);
        assertEquals(1, sketch.secondClosestIndex);
        assertEquals(300, sketch.y);
    }

    @Test
    public void pointOnlySecondNearestAfterClosestBecomesSecondClosest() {
        // for (511, 0): about 15, then 300, then 111 away
        place(new float[][] {{500, 10}, {511, 300}, {400, 0}});
        sketch.draw();
        assertEquals(0, sketch.closestIndex);
        assertEquals(2, sketch.secondClosestIndex);
    }
}
