/* Stand-in for controlP5's Textfield, written for Paint. */
package controlP5;

import processing.core.PApplet;

public class Textfield extends Controller<Textfield> {
  String text = "";

  public String getText() { return text; }

  { valueLabel.align(LEFT, CENTER).setPaddingX(4); }

  void drawValue(PApplet p) { valueLabel.draw(p, text + (cp5.focus == this ? "_" : ""), this); }

  void mouse(int mx, int my, boolean drag) { cp5.focus = this; }

  /**
   * Ignores Enter; controlP5's Textfield submits its text then.
   */
  void key(char k) {
    if (k == BACKSPACE) text = text.substring(0, Math.max(0, text.length() - 1));
    else if (k >= ' ' && k != DELETE && k != CODED) text += k;
  }
}
