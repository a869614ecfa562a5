/* Stand-in for controlP5's Button, written for Paint. */
package controlP5;

public class Button extends Controller<Button> {
  { caption.align(CENTER, CENTER); }

  /**
   * Fires on press here; controlP5's Button fires on release.
   */
  void mouse(int mx, int my, boolean drag) { if (!drag) set(1); }
}
