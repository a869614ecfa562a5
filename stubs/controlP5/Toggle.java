/* Stand-in for controlP5's Toggle, written for Paint. */
package controlP5;

import processing.core.PApplet;

public class Toggle extends Controller<Toggle> {
  int mode;

  public Toggle setMode(int mode) { this.mode = mode; return this; }

  void drawValue(PApplet p) {
    if (mode == ControlP5.SWITCH) p.rect(x + value * w / 2, y, w / 2, h);
    else p.rect(x, y, value * w, h);
  }

  void mouse(int mx, int my, boolean drag) { if (!drag) set(1 - value); }
}
