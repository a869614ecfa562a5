/* Stand-in for controlP5's Controller, written for Paint. */
package controlP5;

import processing.core.PApplet;
import processing.core.PConstants;

@SuppressWarnings("unchecked")
public class Controller<T extends Controller<T>> implements PConstants {
  ControlP5 cp5;
  String name, label;
  int x, y, w, h, value;
  Label caption = new Label(), valueLabel = new Label();

  public T setPosition(int x, int y) { this.x = x; this.y = y; return (T) this; }

  public T setSize(int w, int h) { this.w = w; this.h = h; return (T) this; }

  public T setLabel(String label) { this.label = label; return (T) this; }

  public Label getCaptionLabel() { return caption; }

  public Label getValueLabel() { return valueLabel; }

  /**
   * Draws with fixed colours and no hover or pressed state, unlike controlP5, whose controllers
   * change colour under the mouse.
   */
  void draw(PApplet p) {
    p.noStroke();
    p.fill(0xff003a5c);
    p.rect(x, y, w, h);
    p.fill(0xff1080c0);
    drawValue(p);
    caption.draw(p, label, this);
  }

  void drawValue(PApplet p) { }

  void mouse(int mx, int my, boolean drag) { }

  void set(int v) {
    value = v;
    cp5.send(name, v);
  }

  // Across: LEFT or RIGHT inside, else centred; down: CENTER inside, else below.
  public static class Label {
    int alignX = CENTER, alignY, paddingX;

    public Label align(int alignX, int alignY) { this.alignX = alignX; this.alignY = alignY; return this; }

    public Label setPaddingX(int paddingX) { this.paddingX = paddingX; return this; }

    void draw(PApplet p, String text, Controller<?> c) {
      p.fill(255);
      p.textAlign(alignX, alignY == CENTER ? CENTER : TOP);
      p.text(text, alignX == LEFT ? c.x + paddingX : alignX == RIGHT ? c.x + c.w - paddingX : c.x + c.w / 2f,
          alignY == CENTER ? c.y + c.h / 2f : c.y + c.h + 3);
    }
  }
}
