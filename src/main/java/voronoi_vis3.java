import processing.core.PApplet;

/**
 * <p>
 * <b>Voronoi Visualization part 3</b>
 * </p>
 * For every pixel in the row under the mouse, this sketch draws a line
 * to its closest and to its second closest point.
 */
public class voronoi_vis3 extends PApplet {

    int nPoints = 100;
    Point[] points = new Point[nPoints];
    float pNormX; 
    float pNormY;
    float normX; 
    float normY;
    float dx; 
    float dy;
    float samplePlaneOffset = 0;
    
    int resX = 512;
    int resY = 512;
    
    int closestIndex = 0;
    int secondClosestIndex = 0;
    float distance = 0.0f;    
    float f1 = 9999999, f2 = f1;
   
    int y = 0;
    
    public void settings() {
        size(resX,resY,P3D); 
    }

    public void setup() {
        colorMode(RGB, 1);

        background(1, 1, 1);
        for (int i = 0; i < nPoints; i++) {
            points[i] = new Point();
            points[i].x = random(0, resX);
            points[i].y = random(0, resY);
        }

    }

    public void draw(){
        
        background(1, 1, 1);
            
                // draw the points
                for (int p = 0; p < nPoints; p++) {
                    set((int)points[p].x, (int)points[p].y, color(0,0,0));
                    
                    
                    set((int)points[p].x+1, (int)points[p].y, color(0,0,0));
                            set((int)points[p].x-1, (int)points[p].y, color(0,0,0));
                            set((int)points[p].x, (int)points[p].y+1, color(0,0,0));
                            set((int)points[p].x, (int)points[p].y-1, color(0,0,0));
                }

             // The 9999999 reset exceeds any normalized distance, which is at most about 1.42.
             for (int x = 0; x < resX; x++) {    
                
                
                // reset minimum distances
                f1 = 9999999; f2 = f1;
                
                // check each point
                for (int p = 0; p < nPoints; p++) {
                    // The float cast prevents integer division, which would give 0.
                    normX = (float)x / resX;
                    normY = (float)y / resY;
                    
                    pNormX = points[p].x / resX;
                    pNormY = points[p].y / resY;
                    
                    dx = pNormX - normX;
                    dy = pNormY - normY;
                        
                    // Distances are in normalized units, where 512 pixels equals 1.0, so a pixel
                    // at x 256 and a point at x 384 give dx 0.25. Because resX equals resY, their
                    // order matches pixel distances.
                    distance = sqrt( samplePlaneOffset*samplePlaneOffset + (dx*dx) + (dy*dy));
                    
                    // Shifting the old closest into second place before replacing it keeps f1 no
                    // greater than f2. With at least two points, both indices are set within each
                    // pixel.
                    if (distance < f1) {
                            secondClosestIndex = closestIndex;
                        closestIndex = p;
                        f2 = f1;
                            f1 = distance;
                        } else if (distance < f2) {
                            secondClosestIndex = p;
                            f2 = distance;
                        }
                }
            
            // translucent red towards the closest point
            stroke(0x30FF0000);
            line ( x, y , points[closestIndex].x, points[closestIndex].y);
            
            // translucent blue towards the second closest point
            stroke(0x300000FF);
            line ( x, y , points[secondClosestIndex].x, points[secondClosestIndex].y);
                
            } // end of for (int x = 0; x < resX; x++)
            
            // y is only updated after the row is drawn, so each frame shows the row under the
            // mouse from the previous frame, and the first frame shows row 0.
            y = mouseY;
            
    }
    
    class Point {
        float x, y;
        Point () {
            x = 0;
            y = 0;
        }
    }
    }
