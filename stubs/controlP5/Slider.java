/* Stand-in for controlP5's Slider, written for Paint. */
package controlP5;

import processing.core.PApplet;

public class Slider extends Controller<Slider> {
  int min, max;

  public Slider setRange(int min, int max) { this.min = min; this.max = max; return this; }

  void drawValue(PApplet p) {
    p.rect(x, y, w * (value - min) / (float) (max - min), h);
    valueLabel.draw(p, "" + value, this);
  }

  /**
   * Whole numbers only; controlP5's Slider gives floats.
   */
  void mouse(int mx, int my, boolean drag) { set(min + Math.round((max - min) * mx / (w - 1f))); }
}
