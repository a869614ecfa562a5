/* Stand-in for controlP5's ColorWheel, written for Paint. */
package controlP5;

import java.awt.Color;

import processing.core.PApplet;
import processing.core.PImage;

public class ColorWheel extends Controller<ColorWheel> {
  PImage wheel;

  public int getRGB() { return value; }

  // Hue from the angle, saturation from the distance to the centre; 0 outside the wheel.
  int rgb(int mx, int my) {
    float r = w / 2f, dx = mx - r, dy = my - r, d = (float) Math.hypot(dx, dy) / r;
    return d > 1 ? 0 : Color.HSBtoRGB((float) (Math.atan2(dy, dx) / (2 * Math.PI)), d, 1);
  }

  void drawValue(PApplet p) {
    if (wheel == null) {
      wheel = p.createImage(w, w, ARGB);
      for (int i = 0; i < w * w; i++) wheel.pixels[i] = rgb(i % w, i / w);
      wheel.updatePixels();
    }
    p.image(wheel, x, y);
  }

  void mouse(int mx, int my, boolean drag) {
    int c = rgb(mx, my);
    if (c != 0) set(c);
  }
}
